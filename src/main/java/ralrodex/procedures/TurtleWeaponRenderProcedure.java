/*
 * Stores a copy of the first inventory stack tagged forge:turtle_shields in the player's
 * capability variables, then draws that copy on the player model. ShieldServerSync scans the
 * inventory at the END phase of a player tick, when m_5776_ is false and f_19797_ is a multiple of
 * 20. It replaces and syncs shield_to_render only when the new stack differs from the stored one.
 * ShieldClientRender reads shield_to_render and turtle_render_location after each player render.
 * It takes offsets and angles from MapVariables in debug mode, or else from presets chosen by
 * location and pose, and draws the stack with the FIXED display context.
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

public class TurtleWeaponRenderProcedure {

	@Mod.EventBusSubscriber
	public static class ShieldServerSync {

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			if (event.phase != TickEvent.Phase.END) return;

			Player player = event.player;
			if (!player.m_9236_().m_5776_() && player.f_19797_ % 20 == 0) {
				// When the capability is absent, orElse returns a fresh PlayerVariables that is
				// not attached to the player, so any change below is not kept.
				RalroDexModVariables.PlayerVariables vars = player
						.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new RalroDexModVariables.PlayerVariables());

				// ItemStack.f_41583_ remains the value here when no slot carries the tag.
				ItemStack foundShield = ItemStack.f_41583_;

				// Slots are walked in index order and the loop breaks at the first tagged stack,
				// so only the lowest-indexed match is stored.
				for (int i = 0; i < player.m_150109_().m_6643_(); ++i) {
					ItemStack stack = player.m_150109_().m_8020_(i);

					if (!stack.m_41619_() && stack.m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_shields")))) {
						// A copy is stored rather than the slot's own stack. When m_41782_ holds,
						// the "Enchantments" and "StoredEnchantments" entries are passed to
						// m_41749_ on that copy before it is compared and synced.
						foundShield = stack.m_41777_();
						if (foundShield.m_41782_()) {
							foundShield.m_41749_("Enchantments");
							foundShield.m_41749_("StoredEnchantments");
						}
						break;
					}
				}

				// Three cases count as a change: the shield is gone, a shield is newly found, or
				// both are present and m_41728_ reports them different. If both are empty, changed
				// stays false.
				boolean changed = false;
				if (foundShield.m_41619_() && !vars.shield_to_render.m_41619_()) {
					changed = true;
				} else if (!foundShield.m_41619_() && vars.shield_to_render.m_41619_()) {
					changed = true;
				} else if (!foundShield.m_41619_() && !ItemStack.m_41728_(foundShield, vars.shield_to_render)) {
					changed = true;
				}

				if (changed) {
					// syncPlayerVariables is called only when the stored copy is replaced, not on
					// every 20-count pass.
					vars.shield_to_render = foundShield;
					vars.syncPlayerVariables(player);
				}
			}
		}
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class ShieldClientRender {

		@SubscribeEvent
		public static void onPlayerRender(RenderPlayerEvent.Post event) {
			Player player = event.getEntity();
			if (player == null || player.m_9236_() == null) return;

			RalroDexModVariables.PlayerVariables vars = player
					.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RalroDexModVariables.PlayerVariables());

			String location = vars.turtle_render_location;
			// A null, empty or blank location stops drawing before any pose work is done.
			if (location == null || location.isEmpty() || location.isBlank()) return;

			ItemStack shieldStack = vars.shield_to_render;
			if (shieldStack == null || shieldStack.m_41619_()) return;

			// Nothing is drawn while either the m_21205_ or the m_21206_ stack carries the same
			// tag.
			if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_shields"))) ||
					player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:turtle_shields")))) return;

			Pose playerPose = player.m_20089_();
			boolean isSneaking = playerPose == Pose.CROUCHING;
			boolean isSwimming = playerPose == Pose.SWIMMING;
			boolean isFallFlying = playerPose == Pose.FALL_FLYING;

			// --- Config ---
			boolean debugMode = vars.debug;
			// These are defaults, and every path that reaches the draw call overwrites them.
			float x = 0F, y = 0F, z = 0F;
			float yaw = 0F, pitch = 0F, roll = 0F;
			float scale = 0.4f;

			// --- Debug Logic ---
			if (debugMode) {
				// Debug mode takes all seven values from MapVariables for the player's world and
				// skips the location presets. Any non-blank location is then drawn: "head" uses
				// the head path and every other string uses the back/front path.
				var mapVars = RalroDexModVariables.MapVariables.get(player.m_9236_());

				x = (float) mapVars.x_temp;
				y = (float) mapVars.y_temp;
				z = (float) mapVars.z_temp;
				yaw = (float) mapVars.yaw_temp;
				pitch = (float) mapVars.pitch_temp;
				roll = (float) mapVars.roll_temp;
				scale = (float) mapVars.scale_temp;

				// DEBUG INFO
				if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
					player.m_5661_(Component.m_237113_(String.format(
									"§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
									x, y, z, yaw, pitch, roll, scale, playerPose)),
							true);
				}
			} else {
				float baseX = 0F, baseY = 0F, baseZ = 0F;
				float baseYaw = 0F, basePitch = 0F, baseRoll = 0F;

				// Each known location has a fixed base; any other string returns without drawing.
				if ("head".equals(location)) {
					baseX = 0F;
					baseY = 1.8f;
					baseZ = 0F;
					baseYaw = 0F;
					basePitch = 90F;
					baseRoll = 0F;
				} else if ("back".equals(location)) {
					baseX = 0F;
					baseY = 1.1f;
					baseZ = -0.2F;
					baseYaw = 0F;
					basePitch = 0F;
					baseRoll = 0F;
				} else if ("front".equals(location)) {
					baseX = 0F;
					baseY = 1.0f;
					baseZ = 0.10F;
					baseYaw = 180F;
					basePitch = 0F;
					baseRoll = 0F;
				} else {
					return;
				}

				// When sneaking, "head" keeps its base and lowers pitch to 65. Back and front drop
				// and move back, for example back gives y 1.1-0.4=0.7 and z -0.2-0.5=-0.7.
				if (isSneaking) {
					if ("head".equals(location)) {
						y = baseY;
						z = baseZ;
						x = baseX;
						yaw = baseYaw;
						pitch = 65f;
						roll = baseRoll;
					} else {
						y = baseY - 0.4f;
						z = baseZ - 0.5f;
						x = baseX;
						yaw = baseYaw;
						pitch = basePitch;
						roll = baseRoll;
					}
				} else if (isSwimming || isFallFlying) {
					if ("head".equals(location)) {
						y = baseY;
						z = baseZ;
						x = baseX;
						yaw = baseYaw;
						pitch = basePitch;
						roll = baseRoll;
					} else {
						y = 0.39f;
						x = baseX;
						z = baseZ - 0.05f;
						yaw = baseYaw;
						pitch = 90f;
						roll = baseRoll;
					}
				} else {
					x = baseX;
					y = baseY;
					z = baseZ;
					yaw = baseYaw;
					pitch = basePitch;
					roll = baseRoll;
				}

				scale = 0.4f;
			}

			// --- Execute rendering ---
			PoseStack poseStack = event.getPoseStack();
			// This call and m_85849_ at the end of the method bracket every transform below, so
			// they do not carry into later rendering.
			poseStack.m_85836_();

			PlayerRenderer renderer = event.getRenderer();
			PlayerModel<?> model = renderer.m_7200_();

			// For "head", the preset x, y and z matter only in debug mode. Otherwise the position
			// is blended from the head angle, and only the preset yaw, pitch, roll and scale are
			// applied.
			if ("head".equals(location)) {
				poseStack.m_252781_(Axis.f_252436_.m_252977_(-player.f_20883_));
				model.f_102810_.m_104299_(poseStack);

				// headYaw is the difference between m_6080_ and f_20883_.
				float headYaw = player.m_6080_() - player.f_20883_;
				float headPitch = player.m_146909_();

				float finalX, finalY, finalZ;

				if (debugMode) {
					finalX = x;
					finalY = y;
					finalZ = z;
				} else {
					float pitchNorm = (headPitch + 90f) / 180f;
					pitchNorm = Math.max(0f, Math.min(1f, pitchNorm));

					// Maps headYaw from -90..90 onto 0..1 and clamps it, so -45 gives 0.25.
					float yawNorm = (headYaw + 90f) / 180f;
					yawNorm = Math.max(0f, Math.min(1f, yawNorm));

					float upLeftX = -0.35f, upLeftY = 1.5f, upLeftZ = -0.3f;
					float upStraightX = 0F, upStraightY = 1.45f, upStraightZ = -0.4f;
					float upRightX = 0.35f, upRightY = 1.5f, upRightZ = -0.3f;

					float centerX = 0F, centerY = 1.8f, centerZ = 0F;

					float downLeftX = 0.4f, downLeftY = 1.7f, downLeftZ = 0.0f;
					float downStraightX = 0F, downStraightY = 1.45f, downStraightZ = 0.4f;
					float downRightX = -0.4f, downRightY = 1.7f, downRightZ = 0.1f;

					float topRowX, topRowY, topRowZ;
					// This is a two-segment blend: below 0.5 it runs from left to straight,
					// otherwise from straight to right. A yawNorm of 0.25 gives t = 0.5 and a top
					// row of (-0.175, 1.475, -0.35).
					if (yawNorm < 0.5f) {
						float t = yawNorm * 2f;
						topRowX = upLeftX + (upStraightX - upLeftX) * t;
						topRowY = upLeftY + (upStraightY - upLeftY) * t;
						topRowZ = upLeftZ + (upStraightZ - upLeftZ) * t;
					} else {
						float t = (yawNorm - 0.5f) * 2f;
						topRowX = upStraightX + (upRightX - upStraightX) * t;
						topRowY = upStraightY + (upRightY - upStraightY) * t;
						topRowZ = upStraightZ + (upRightZ - upStraightZ) * t;
					}

					float bottomRowX, bottomRowY, bottomRowZ;
					if (yawNorm < 0.5f) {
						float t = yawNorm * 2f;
						bottomRowX = downLeftX + (downStraightX - downLeftX) * t;
						bottomRowY = downLeftY + (downStraightY - downLeftY) * t;
						bottomRowZ = downLeftZ + (downStraightZ - downLeftZ) * t;
					} else {
						float t = (yawNorm - 0.5f) * 2f;
						bottomRowX = downStraightX + (downRightX - downStraightX) * t;
						bottomRowY = downStraightY + (downRightY - downStraightY) * t;
						bottomRowZ = downStraightZ + (downRightZ - downStraightZ) * t;
					}

					float pitchThreshold = 30f;
					float absPitch = Math.abs(headPitch);

					// Within 30 degrees of level the center point is used unchanged. Beyond that,
					// intensity rises linearly from 0 at 30 degrees to 1 at 90 degrees.
					if (absPitch < pitchThreshold) {
						finalX = centerX;
						finalY = centerY;
						finalZ = centerZ;
					} else {
						// A negative headPitch blends toward the top row and any other value
						// toward the bottom row. With the top row above, a headPitch of -60 gives
						// intensity 0.5 and a final point of (-0.0875, 1.6375, -0.175).
						if (headPitch < 0f) {
							float pitchIntensity = (absPitch - pitchThreshold) / (90f - pitchThreshold);
							pitchIntensity = Math.max(0f, Math.min(1f, pitchIntensity));

							finalX = centerX + (topRowX - centerX) * pitchIntensity;
							finalY = centerY + (topRowY - centerY) * pitchIntensity;
							finalZ = centerZ + (topRowZ - centerZ) * pitchIntensity;

						} else {
							float pitchIntensity = (absPitch - pitchThreshold) / (90f - pitchThreshold);
							pitchIntensity = Math.max(0f, Math.min(1f, pitchIntensity));

							finalX = centerX + (bottomRowX - centerX) * pitchIntensity;
							finalY = centerY + (bottomRowY - centerY) * pitchIntensity;
							finalZ = centerZ + (bottomRowZ - centerZ) * pitchIntensity;
						}
					}

					// Sneaking & Swimming adjustments
					if (isSneaking) {
						finalY -= 0.7F;
						finalZ -= 0.9F;
					} else if (isSwimming || isFallFlying) {
						finalY -= 0.55F;
						finalZ += 0.3F;
					}
				}

				// The translation comes first so the rotations pivot at the chosen point. The
				// preset or debug angles then act after the head yaw and pitch.
				poseStack.m_252880_(finalX, finalY, finalZ);
				poseStack.m_252781_(Axis.f_252436_.m_252977_(-headYaw));
				poseStack.m_252781_(Axis.f_252529_.m_252977_(headPitch));
				poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
				poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
				poseStack.m_252781_(Axis.f_252403_.m_252977_(roll));
				poseStack.m_85841_(scale, scale, scale);

			} else {
				// BACK or FRONT
				poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));
				model.f_102810_.m_104299_(poseStack);

				applyTransform(poseStack, x, y, z, yaw, pitch, roll, scale);
			}

			// --- Render ---
			Minecraft.m_91087_().m_91291_()
					.m_269128_(shieldStack, ItemDisplayContext.FIXED, event.getPackedLight(),
							OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);

			poseStack.m_85849_();
		}

		/**
		 * Applies the offset, then the yaw, pitch and roll rotations in that order, then a uniform
		 * scale. Changing the order moves the pivot the rotations turn around.
		 */
		private static void applyTransform(PoseStack poseStack, float x, float y, float z, float yaw, float pitch,
				float roll, float scale) {
			poseStack.m_252880_(x, y, z);
			poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
			poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(roll));
			poseStack.m_85841_(scale, scale, scale);
		}
	}
}
