// Stand-in for the host (Minecraft 1.20.1): the math helper the mod draws with.
package net.minecraft.util;

public class Mth {
	/** Turns from start toward end by the given fraction, the short way round, in degrees. */
	public static float m_14189_(float delta, float start, float end) {
		float turn = (end - start) % 360.0F;
		if (turn >= 180.0F)
			turn -= 360.0F;
		if (turn < -180.0F)
			turn += 360.0F;
		return start + delta * turn;
	}
}
