/*
 * Shows the first inventory item tagged forge:fox_flute on the player's back when a fox render
 * location is set. A common-bus tick handler rescans the inventory every 20th tick and keeps a
 * copy with its enchantment tags removed in flute_to_render. It syncs the capability only when
 * that copy changes. A client render handler reads the flute, fox_render_location and debug from
 * the same capability and draws the flute after the player model, with offsets that depend on the
 * location and pose.
 */
package ralrodex.procedures;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class FoxWeaponRenderProcedure {

	@Mod.EventBusSubscriber
	public static class FoxServerSync {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Handling only the END phase keeps the scan to one run per tick.
			if (event.phase != TickEvent.Phase.END)
				return;
			Player player = event.player;
			// Skips client-side worlds and every tick counter value that is not a multiple of 20.
			if (player.m_9236_().m_5776_() || player.f_19797_ % 20 != 0) {
				return;
			}
			RalroDexModVariables.PlayerVariables vars = player
					.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RalroDexModVariables.PlayerVariables());

			// The first tagged slot wins. Removing Enchantments and StoredEnchantments from the
			// kept copy means enchanting the flute does not trigger a resync.
			ItemStack actualFlute = ItemStack.f_41583_;
			for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
				ItemStack stack = player.m_150109_().m_8020_(i);
				if (!stack.m_41619_() && stack.m_204117_(ItemTags.create(new ResourceLocation("forge:fox_flute")))) {
					actualFlute = stack.m_41777_();
					if (actualFlute.m_41782_()) {
						actualFlute.m_41749_("Enchantments");
						actualFlute.m_41749_("StoredEnchantments");
					}
					break;
				}
			}

			// A resync happens when the flute is gone, newly present, or different by m_41728_; if
			// both stacks are empty, nothing is sent.
			boolean needSync = false;

			if (actualFlute.m_41619_() && !vars.flute_to_render.m_41619_()) {
				needSync = true;
			} else if (!actualFlute.m_41619_() && vars.flute_to_render.m_41619_()) {
				needSync = true;
			} else if (!actualFlute.m_41619_() && !ItemStack.m_41728_(actualFlute, vars.flute_to_render)) {
				needSync = true;
			}

			if (needSync) {
				vars.flute_to_render = actualFlute;
				vars.syncPlayerVariables(player);
			}
		}
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class FoxClientRender {
		@SubscribeEvent
		public static void onPlayerRender(RenderPlayerEvent.Post event) {
			// Client-only and run after the player is drawn, so the flute is layered over the
			// finished model.
			Player player = event.getEntity();
			if (player == null || player.m_9236_() == null)
				return;

			RalroDexModVariables.PlayerVariables vars = player
					.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RalroDexModVariables.PlayerVariables());

			String loc = vars.fox_render_location;
			// A null, empty or blank location, as set by the disable command, hides the flute.
			if (loc == null || loc.isEmpty() || loc.isBlank())
				return;

			ItemStack fluteStack = vars.flute_to_render;
			if (fluteStack == null || fluteStack.m_41619_())
				return;

			// Holding a fox flute in either hand hides the body copy.
			if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:fox_flute")))
					|| player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:fox_flute")))) {
				return;
			}

			Pose playerPose = player.m_20089_();
			boolean isSneaking = playerPose == Pose.CROUCHING;
			boolean isSwimming = playerPose == Pose.SWIMMING;
			boolean isFallFlying = playerPose == Pose.FALL_FLYING;

			boolean debugMode = vars.debug;
			float x = 0.0f, y = 0.0f, z = 0.0f;
			float yaw = 0.0f, pitch = 0.0f, roll = 0.0f;
			float scale = 0.4f;

			// Debug mode replaces every preset with the world temp values. The local player gets a
			// readout on every 40th tick.
			if (debugMode) {
				RalroDexModVariables.MapVariables mapVars = RalroDexModVariables.MapVariables
						.get(player.m_9236_());
				x = (float) mapVars.x_temp;
				y = (float) mapVars.y_temp;
				z = (float) mapVars.z_temp;
				yaw = (float) mapVars.yaw_temp;
				pitch = (float) mapVars.pitch_temp;
				roll = (float) mapVars.roll_temp;
				scale = (float) mapVars.scale_temp;

				if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
					player.m_5661_(Component.m_237113_(String.format(
							"§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
							x, y, z, yaw, pitch, roll, scale, playerPose)), true);
				}
			} else {
				float baseX = 0.0f, baseY = 0.0f, baseZ = 0.0f;
				float baseYaw = 0.0f, basePitch = 0.0f, baseRoll = 0.0f;
				boolean isBackPosition = false;

				// Both locations sit at the same back point (y 1.06, z -0.20); right differs only
				// by a 180 yaw, which turns the flute around. Any other string returns without
				// drawing.
				if ("left".equals(loc)) {
					baseX = 0.00f;
					baseY = 1.06f;
					baseZ = -0.20f;
					baseYaw = 0.0f;
					basePitch = 0.0f;
					baseRoll = 0.0f;
					isBackPosition = true;
				} else if ("right".equals(loc)) {
					baseX = 0.00f;
					baseY = 1.06f;
					baseZ = -0.20f;
					baseYaw = 180.0f;
					basePitch = 0.0f;
					baseRoll = 0.0f;
					isBackPosition = true;
				} else {
					return;
				}

				// Sneaking moves the flute down to y 0.40 and back to z -0.20 - 0.50 = -0.70.
				if (isSneaking) {
					x = baseX;
					y = 0.40f;
					z = baseZ - 0.50f;
					yaw = baseYaw;
					pitch = basePitch;
					roll = baseRoll;
				} else if (isSwimming || isFallFlying) {
					x = baseX;
					y = 0.39f;
					z = baseZ - 0.05f;
					yaw = baseYaw;
					pitch = 90.0f;
					roll = baseRoll;
				} else {
					x = baseX;
					y = baseY;
					z = baseZ;
					yaw = baseYaw;
					pitch = basePitch;
					roll = baseRoll;
				}
				// The non-debug scale is always 0.60, larger than the cat staff's 0.40.
				scale = 0.60f;
			}

			// The push and pop bracket all flute transforms, so later rendering starts from the
			// event's original pose.
			PoseStack poseStack = event.getPoseStack();
			poseStack.m_85836_();

			// Counter-rotating by the blended body value and then applying the body part's
			// transform anchors the offsets to that model part.
			poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));

			PlayerRenderer renderer = event.getRenderer();
			PlayerModel<?> model = renderer.m_7200_();
			model.f_102810_.m_104299_(poseStack);

			applyTransform(poseStack, x, y, z, yaw, pitch, roll, scale);

			// The FIXED display context, the event's light and its buffer source draw the flute as
			// a static item lit with the player.
			Minecraft.m_91087_().m_91291_().m_269128_(fluteStack, ItemDisplayContext.FIXED, event.getPackedLight(),
					OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);

			poseStack.m_85849_();
		}

		/**
		 * Applies the translation before the rotations, so offsets stay in body space. Applying
		 * scale last keeps it from shrinking those offsets.
		 */
		private static void applyTransform(PoseStack stack, float x, float y, float z, float yaw, float pitch,
				float roll, float scale) {
			stack.m_252880_(x, y, z);
			stack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(yaw));
			stack.m_252781_(com.mojang.math.Axis.f_252529_.m_252977_(pitch));
			stack.m_252781_(com.mojang.math.Axis.f_252403_.m_252977_(roll));
			stack.m_85841_(scale, scale, scale);
		}
	}
}
