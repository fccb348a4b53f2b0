// Stand-in for the host (Minecraft 1.20.1): the key of a dimension.
package net.minecraft.resources;

public class ResourceKey<T> {
	private final ResourceLocation location;

	public ResourceKey(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public String toString() {
		// The game also prints the registry name before the location.
		return "ResourceKey[" + location + "]";
	}
}
