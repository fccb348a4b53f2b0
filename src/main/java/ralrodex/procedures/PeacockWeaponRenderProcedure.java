/*
 * Shows a peacock fan from the player's inventory as a model on the player's body, placed by the
 * stored peacock_render_location. A server tick handler scans the inventory every 20 ticks, keeps
 * a stripped copy of the first item in the forge:peacock_fans tag in fan_to_render, and syncs only
 * when that changes. A client handler draws the stored copy after each player render, using fixed
 * offsets chosen by location and pose, or the map's temp values when debug is on. The two handlers
 * share state only through the player variables.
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

public class PeacockWeaponRenderProcedure {

    // 扇子搜索只掃描物品欄
    @Mod.EventBusSubscriber
    public static class FanServerSync {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.phase != TickEvent.Phase.END)
                return;
            Player player = event.player;
            // Client-side worlds return here; only the server picks which fan is stored.
            if (player.m_9236_().m_5776_())
                return;
            // Throttles the scan to ticks whose count is a multiple of 20.
            if (player.f_19797_ % 20 != 0)
                return;

            // Without the capability, results go into a fresh object that is not attached to the
            // player.
            RalroDexModVariables.PlayerVariables vars = player
                    .getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RalroDexModVariables.PlayerVariables());

            // Stays empty when no slot holds a fan; an empty result then clears a previously
            // stored fan below.
            ItemStack foundFan = ItemStack.f_41583_;
            // 搜索物品欄的所有欄位
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41619_())
                    continue;
                // Any item in forge:peacock_fans counts; the tag key is built again for each
                // non-empty slot.
                if (!stack.m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_fans"))))
                    continue;
                // Only the first matching slot is used, and a copy is taken so the key removals
                // below leave the inventory stack untouched.
                foundFan = stack.m_41777_();
                // Stripping both enchantment keys means fans differing only in enchantments
                // compare equal, so re-enchanting alone triggers no sync.
                if (foundFan.m_41782_()) {
                    foundFan.m_41749_("Enchantments");
                    foundFan.m_41749_("StoredEnchantments");
                }
                break;
            }

            // A change is a fan removed (found empty, stored not), a fan added, or both present
            // with different item or tags; both empty is no change.
            boolean changed = false;
            if (foundFan.m_41619_() && !vars.fan_to_render.m_41619_())
                changed = true;
            else if (!foundFan.m_41619_() && vars.fan_to_render.m_41619_())
                changed = true;
            else if (!foundFan.m_41619_() && !ItemStack.m_41728_(foundFan, vars.fan_to_render))
                changed = true;

            // Writing and syncing only on change avoids a sync every 20 ticks.
            if (changed) {
                vars.fan_to_render = foundFan;
                vars.syncPlayerVariables(player);
            }
        }
    }

// 客戶端渲染
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class FanClientRender {

        @SubscribeEvent
        public static void onPlayerRender(RenderPlayerEvent.Post event) {
            Player player = event.getEntity();
            if (player == null || player.m_9236_() == null)
                return;

            RalroDexModVariables.PlayerVariables vars = player
                    .getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RalroDexModVariables.PlayerVariables());

            String location = vars.peacock_render_location;
            // An empty or blank location means display is off; the disable procedure writes an
            // empty string.
            if (location == null || location.isEmpty() || location.isBlank())
                return;

            ItemStack fanStack = vars.fan_to_render;
            if (fanStack == null || fanStack.m_41619_())
                return;

            // No body copy is drawn while any peacock fan is held in the main hand or off hand.
            if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_fans")))
                    || player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:peacock_fans"))))
                return;

            // Only crouching, swimming and fall-flying change placement; every other pose uses the
            // standing values.
            var playerPose = player.m_20089_();
            boolean isSneaking = playerPose == Pose.CROUCHING;
            boolean isSwimming = playerPose == Pose.SWIMMING;
            boolean isFallFlying = playerPose == Pose.FALL_FLYING;
            boolean debugMode = vars.debug;

            float x = 0.0f, y = 0.0f, z = 0.0f;
            float yaw = 0.0f, pitch = 0.0f, roll = 0.0f;
            float scale = 0.5f;

            // Debug mode takes all seven values live from the map variables, ignoring pose and
            // which location is set, as long as one is non-empty.
            if (debugMode) {
                RalroDexModVariables.MapVariables mapVars =
                        RalroDexModVariables.MapVariables.get(player.m_9236_());
                // 讀取 Map 上的暫存值
                x = (float) mapVars.x_temp; y = (float) mapVars.y_temp; z = (float) mapVars.z_temp;
                yaw = (float) mapVars.yaw_temp; pitch = (float) mapVars.pitch_temp; roll = (float) mapVars.roll_temp;
                scale = (float) mapVars.scale_temp;

                // 每隔一段時間在動作欄顯示精確的數值，方便調整
                if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
                    // Shown on the action bar for the local player only, every 40 ticks; each
                    // number prints with a trailing f, like the table below.
                    String msg = String.format("§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
                            x, y, z, yaw, pitch, roll, scale, playerPose);
                    player.m_5661_(Component.m_237113_(msg), true);
                }
            } else {
                float baseX = 0.0f, baseY = 0.0f, baseZ = 0.0f;
                float baseYaw = 0.0f, basePitch = 0.0f, baseRoll = 0.0f;

                // Base placement per location; yaw, pitch and roll are in degrees.
                if ("right".equals(location)) {
                    baseX = -0.30f; baseY = 0.75f; baseZ = 0.0f;
                    baseYaw = -90.0f; basePitch = 0.0f; baseRoll = 130.0f;
                } else if ("left".equals(location)) {
                    baseX = -0.25f; baseY = 0.75f; baseZ = 0.0f;
                    baseYaw = -90.0f; basePitch = 0.0f; baseRoll = 130.0f;
                } else if ("back right".equals(location)) {
                    baseX = 0.10f;  baseY = 1.20f; baseZ = -0.2f;
                    baseYaw = 0.0f; basePitch = 0.0f; baseRoll = 130.0f;
                } else if ("back left".equals(location)) {
                    baseX = -0.10f; baseY = 1.20f; baseZ = -0.2f;
                    baseYaw = 0.0f; basePitch = 0.0f; baseRoll = -130.0f;
                } else if ("tail".equals(location)) {
                    baseX = 0.0f;   baseY = 0.80f; baseZ = -0.20f;
                    baseYaw = 0.0f; basePitch = -20.0f; baseRoll = 0.0f;
                } else {
                    // Any other location draws nothing; this return comes before pushPose, so the
                    // stack stays balanced.
                    return;
                }

                // Example: "back right" while crouching gives x 0.10, y 1.20-0.40=0.80, z
                // -0.2-0.50=-0.70, with rotations unchanged.
                if (isSneaking) {
                    x = baseX; y = baseY - 0.40f; z = baseZ - 0.50f;
                    yaw = baseYaw; pitch = basePitch; roll = baseRoll;
                } else if (isSwimming || isFallFlying) {
                    // Swimming and fall flying ignore baseY and basePitch: height is fixed at 0.39
                    // and pitch at 90 degrees.
                    x = baseX; y = 0.39f; z = baseZ - 0.05f;
                    yaw = baseYaw; pitch = 90.0f; roll = baseRoll;
                } else {
                    x = baseX; y = baseY; z = baseZ;
                    yaw = baseYaw; pitch = basePitch; roll = baseRoll;
                }
                // Outside debug the scale is always 0.5.
                scale = 0.5f;
            }

            PoseStack poseStack = event.getPoseStack();
            // Every transform below goes onto the event's stack and is popped after drawing; this
            // push and the pop must stay paired.
            poseStack.m_85836_();

            PlayerRenderer renderer = event.getRenderer();
            PlayerModel<?> model = renderer.m_7200_();
            // Turns by minus the body yaw, interpolated between last and current tick by the
            // partial tick, then applies the body part's transform, so offsets follow the torso.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));
            model.f_102810_.m_104299_(poseStack);

            applyTransform(poseStack, x, y, z, yaw, pitch, roll, scale);

            // Draws the stored fan in the FIXED display context with the event's light and no
            // overlay.
            Minecraft.m_91087_().m_91291_().m_269128_(
                    fanStack,
                    ItemDisplayContext.FIXED,
                    event.getPackedLight(),
                    OverlayTexture.f_118083_,
                    poseStack,
                    event.getMultiBufferSource(),
                    player.m_9236_(),
                    0);

            // Restores the stack so later rendering does not inherit the fan's transforms.
            poseStack.m_85849_();
        }

        /**
         * Translates first, then rotates about Y, X and Z in that order, then scales uniformly;
         * since scaling is last it shrinks only the item, not the offsets, and reordering the
         * rotations changes the final orientation.
         */
        private static void applyTransform(PoseStack poseStack, float x, float y, float z, float yaw, float pitch, float roll, float scale) {
            poseStack.m_252880_(x, y, z);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(roll));
            poseStack.m_85841_(scale, scale, scale);
        }
    }
}
