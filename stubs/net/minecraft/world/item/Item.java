// Stand-in for the host (Minecraft 1.20.1): an item; the tags it carries are host data, set as a data pack would.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
	public final Set<TagKey<Item>> tags = new HashSet<>();

	public Item(Properties properties) {
	}

	/**
	 * This stub always gives 64; the game gives the limit set with Properties.stacksTo.
	 */
	public final int m_41459_() {
		return 64;
	}

	public static class Properties {
	}
}
