// Stand-in for the host (Minecraft 1.20.1): an NBT value (compound or list here).
package net.minecraft.nbt;

public interface Tag {
	Tag m_6426_();
}
