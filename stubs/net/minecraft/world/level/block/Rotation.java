// Stand-in for the host (Minecraft 1.20.1): turning a structure by quarter turns.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction direction) {
		int turns = ordinal() == 3 ? 3 : ordinal();
		for (int i = 0; i < turns; i++)
			direction = direction.m_122427_();
		return direction;
	}
}
