// Stand-in for the host (Minecraft 1.20.1): draws no pixels; records each item draw with its transform so it can be read.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public record Draw(ItemStack stack, ItemDisplayContext context, int light, Matrix4f pose) {
	}

	public final List<Draw> draws = new ArrayList<>();

	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
		if (!stack.m_41619_())
			draws.add(new Draw(stack.m_41777_(), context, light, new Matrix4f(poseStack.m_85850_().m_252922_())));
	}
}
