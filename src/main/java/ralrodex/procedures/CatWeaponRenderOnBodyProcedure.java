/*
 * Draws the first inventory item tagged forge:cat_staff on the player's body when a cat render
 * location is chosen. A common-bus tick handler scans the inventory every 20th tick and saves a
 * copy of that stack, with its enchantment tags removed, in the player's capability. It syncs only
 * when the stack changes. A client-only render handler reads staff_to_render, cat_render_location
 * and debug from the same capability and draws the stack after the player model. Both nested
 * classes rely on that shared capability, so rendering shows nothing until the tick side has
 * stored a stack.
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

public class CatWeaponRenderOnBodyProcedure {

	/**
	 * Registered without a Dist, so this handler runs on both sides; the world check below keeps
	 * its work to the server.
	 */
	@Mod.EventBusSubscriber
	public static class CatServerSync {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// The tick event fires in more than one phase, so only END is handled and the scan
			// runs once per tick.
			if (event.phase != TickEvent.Phase.END)
				return;
			Player player = event.player;
			// Returns early in a client-side world and whenever the tick counter is not a multiple
			// of 20, which throttles the inventory scan.
			if (player.m_9236_().m_5776_() || player.f_19797_ % 20 != 0) {
				return;
			}
			// If the capability is absent, a fresh default PlayerVariables lets the code below run
			// without a null check.
			RalroDexModVariables.PlayerVariables vars = player
					.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RalroDexModVariables.PlayerVariables());

			// Only the first tagged slot in inventory order is used. The enchantment tags are
			// removed from the stored stack, so the comparison below ignores enchantment changes.
			ItemStack actualStaff = ItemStack.f_41583_;
			for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
				ItemStack stack = player.m_150109_().m_8020_(i);
				if (!stack.m_41619_() && stack.m_204117_(ItemTags.create(new ResourceLocation("forge:cat_staff")))) {
					actualStaff = stack.m_41777_();

					if (actualStaff.m_41782_()) {
						actualStaff.m_41749_("Enchantments");
						actualStaff.m_41749_("StoredEnchantments");
					}
					break;
				}
			}

			// A sync is needed when the staff disappears, when it first appears, or when both
			// exist but m_41728_ reports them different. No sync happens when both are empty.
			boolean needSync = false;

			if (actualStaff.m_41619_() && !vars.staff_to_render.m_41619_()) {
				needSync = true;
			} else if (!actualStaff.m_41619_() && vars.staff_to_render.m_41619_()) {
				needSync = true;
			} else if (!actualStaff.m_41619_() && !ItemStack.m_41728_(actualStaff, vars.staff_to_render)) {
				needSync = true;
			}

			// The capability is written and synced only on change, so steady ticks cause no
			// network traffic.
			if (needSync) {
				vars.staff_to_render = actualStaff;
				vars.syncPlayerVariables(player);
			}
		}
	}

	/**
	 * Runs only on the client, after the player model has been drawn, using the values the server
	 * tick synced.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class CatClientRender {
		@SubscribeEvent
		public static void onPlayerRender(RenderPlayerEvent.Post event) {
			Player player = event.getEntity();
			if (player == null || player.m_9236_() == null)
				return;

			RalroDexModVariables.PlayerVariables vars = player
					.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new RalroDexModVariables.PlayerVariables());

			String loc = vars.cat_render_location;
			// An empty or blank location means the body copy is switched off.
			if (loc == null || loc.isEmpty() || loc.isBlank())
				return;

			ItemStack staffStack = vars.staff_to_render;
			if (staffStack == null || staffStack.m_41619_())
				return;

			// While either hand stack carries the cat staff tag, the body copy is skipped, so the
			// staff is not shown in the hand and on the body at once.
			if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:cat_staff")))
					|| player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:cat_staff")))) {
				return;
			}

			Pose playerPose = player.m_20089_();
			boolean isSneaking = playerPose == Pose.CROUCHING;
			boolean isSwimming = playerPose == Pose.SWIMMING;
			boolean isFallFlying = playerPose == Pose.FALL_FLYING;

			// In debug mode, every transform value comes from the world-level temp variables, so
			// offsets can be tuned live. The location presets and pose rules below are then
			// ignored.
			boolean debugMode = vars.debug;
			float x = 0.0f, y = 0.0f, z = 0.0f;
			float yaw = 0.0f, pitch = 0.0f, roll = 0.0f;
			float scale = 0.4f;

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

				// The debug readout is sent only for the local player on every 40th tick, so it
				// refreshes without flooding.
				if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
					player.m_5661_(Component.m_237113_(String.format(
							"§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
							x, y, z, yaw, pitch, roll, scale, playerPose)), true);
				}
			} else {
				float baseX = 0.0f, baseY = 0.0f, baseZ = 0.0f;
				float baseYaw = 0.0f, basePitch = 0.0f, baseRoll = 0.0f;
				boolean isBackPosition = false;

				// Each location sets a base offset and rotation: back is centred with roll 90,
				// while left and right mirror x (±0.25) and yaw (∓90). Any other string draws
				// nothing.
				if ("back".equals(loc)) {
					baseX = 0.00f;
					baseY = 0.80f;
					baseZ = -0.15f;
					baseYaw = 0.0f;
					basePitch = 0.0f;
					baseRoll = 90.0f;
					isBackPosition = true;
				} else if ("left".equals(loc)) {
					baseX = 0.25f;
					baseY = 0.70f;
					baseZ = -0.01f;
					baseYaw = -90.0f;
					basePitch = 0.0f;
					baseRoll = 0.0f;
				} else if ("right".equals(loc)) {
					baseX = -0.25f;
					baseY = 0.70f;
					baseZ = -0.01f;
					baseYaw = 90.0f;
					basePitch = 0.0f;
					baseRoll = 0.0f;
				} else {
					return;
				}

				// Sneaking lowers and pushes back the staff. For example, on the back it gives x
				// 0, y 0.40, z -0.15 - 0.50 = -0.65, with roll 90 kept.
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
					z = baseZ;
					yaw = baseYaw;
					pitch = 90.0f;
					roll = baseRoll;
					if (isBackPosition) {
						x = baseX;
						z = baseZ - 0.05F;
					} else {
						x = baseX;
						y = 0.39f;
						z = baseZ - 0.20F;
					}
				} else {
					x = baseX;
					y = baseY;
					z = baseZ;
					yaw = baseYaw;
					pitch = basePitch;
					roll = baseRoll;
				}
				// Outside debug mode the scale is always fixed at 0.40.
				scale = 0.40f;
			}

			// The push here is matched by the pop at the end, so the transforms below do not leak
			// into later rendering.
			PoseStack poseStack = event.getPoseStack();
			poseStack.m_85836_();

			// Rotates around Axis.f_252436_ by the negated body value that Mth.m_14189_ blends
			// with the partial tick. The model part transform then places the offsets relative to
			// that body part, so the staff follows it.
			poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));

			PlayerRenderer renderer = event.getRenderer();
			PlayerModel<?> model = renderer.m_7200_();
			model.f_102810_.m_104299_(poseStack);

			applyTransform(poseStack, x, y, z, yaw, pitch, roll, scale);

			// Renders with the FIXED display context, the event's packed light and its buffer
			// source, so the staff is lit like the player.
			Minecraft.m_91087_().m_91291_().m_269128_(staffStack, ItemDisplayContext.FIXED, event.getPackedLight(),
					OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);

			poseStack.m_85849_();
		}

		/**
		 * Applies the translation first, then yaw, pitch and roll, then scale. Because of this
		 * order, the offsets are in unscaled body space and the scale shrinks only the item
		 * itself.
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
