// Stand-in for the host (Minecraft 1.20.1): item tag keys.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static TagKey<Item> create(ResourceLocation location) {
		return new TagKey<>(location);
	}
}
