// Stand-in for the host (Minecraft 1.20.1): block sounds (none are played).
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56736_ = new SoundType();
}
