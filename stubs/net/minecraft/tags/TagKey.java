// Stand-in for the host (Minecraft 1.20.1): the name of a tag; which items carry it is host data (Item.tags).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
	private final ResourceLocation location;

	public TagKey(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public boolean equals(Object o) {
		// Compares the location only; the game's key also compares the registry.
		return o instanceof TagKey<?> t && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return location.hashCode();
	}
}
