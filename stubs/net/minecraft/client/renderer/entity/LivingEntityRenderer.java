// Stand-in for the host (Minecraft 1.20.1): a renderer with its model.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M> {
	protected final M model;

	public LivingEntityRenderer(M model) {
		this.model = model;
	}

	public M m_7200_() {
		return model;
	}
}
