// Stand-in for the host (Minecraft 1.20.1): a living entity's body yaw (now and at the last tick) and head yaw.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public float f_20883_;
	public float f_20884_;
	public float f_20885_;

	protected LivingEntity(Level level) {
		super(level);
	}

	@Override
	public float m_6080_() {
		return f_20885_;
	}
}
