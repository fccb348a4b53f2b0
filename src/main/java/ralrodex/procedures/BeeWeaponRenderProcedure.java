/*
 * Draws a tagged spinning-top item attached to a player's body, in two halves that share state
 * only through the player-variables capability. The tick handler periodically copies the first
 * inventory stack carrying the forge:bee_spinning_tops tag into the capability and syncs it when
 * it changes. The render handler reads that stack and the location string set by the location
 * procedures. It then takes offsets, rotation and scale either from debug world values or from
 * fixed presets adjusted by pose, and draws the item in the body's frame. Nothing is drawn until
 * both a non-blank location and a non-empty stored stack are present.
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

/*
 * ✅ ServerSync：Player に対して生きてる → 定期的に tick を監視
 * ✅ onPlayerRender：描画可能なClient用 → capability を参照して描画
 */

public class BeeWeaponRenderProcedure {

    @Mod.EventBusSubscriber
    public static class BeeServerSync {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only the END phase passes, so the scan runs once per player tick rather than twice.
            if (event.phase != TickEvent.Phase.END)
                return;

            Player player = event.player;
            // A player whose world reports true for this check is skipped, so inventory scanning
            // and syncing happen only on the other side.
            if (player.m_9236_().m_5776_())
                return;

            // 頻度軽減 (20 tick = 1 sec)
            if (player.f_19797_ % 20 != 0)
                return;

            // ✅ Capabilityを取得（Optional）
            RalroDexModVariables.PlayerVariables vars = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RalroDexModVariables.PlayerVariables()); // 失敗時はデフォルトを一時的に使う

            // 💥 Inventoryから spinning_top を探す
            ItemStack found = ItemStack.f_41583_;
            // Slots are scanned in index order and the first stack with the tag wins; the break
            // means later matches are ignored.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack s = player.m_150109_().m_8020_(i);
                if (!s.m_41619_() && s.m_204117_(ItemTags.create(new ResourceLocation("forge:bee_spinning_tops")))) {
                    // A copy is taken so that removing the enchantment tags below changes only the
                    // stored copy, not the real inventory item.
                    found = s.m_41777_();
                    // ✅ エンチャント情報の削除
                    if (found.m_41782_()) {
                        found.m_41749_("Enchantments");
                        found.m_41749_("StoredEnchantments");
                    }
                    break;
                }
            }

            // 💾 差分チェック
            boolean shouldSync = false;
            // Three cases trigger a sync: the top disappeared, one appeared where none was stored,
            // or both exist but the comparison reports them different. Two empty stacks match no
            // case, so no sync is sent while the player carries none.
            if (found.m_41619_() && !vars.spinning_top_to_render.m_41619_()) {
                shouldSync = true;
            } else if (!found.m_41619_() && vars.spinning_top_to_render.m_41619_()) {
                shouldSync = true;
            } else if (!found.m_41619_() && !ItemStack.m_41728_(found, vars.spinning_top_to_render)) {
                shouldSync = true;
            }

            if (shouldSync) {
                // The stored value is replaced before syncing so the sync carries the new stack.
                // When no top is found this stores the empty stack, which the renderer treats as
                // nothing to draw.
                vars.spinning_top_to_render = found;
                vars.syncPlayerVariables(player);
            }
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class BeeClientRender {
        @SubscribeEvent
        public static void onPlayerRender(RenderPlayerEvent.Post event) {
            // Playerと世界をそれぞれ取得 if + return でまとめる。
            Player player = event.getEntity();
            if (player == null || player.m_9236_() == null)
                return;

            // Capabilityを取得（無い場合はデフォルト）
            RalroDexModVariables.PlayerVariables capability = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new RalroDexModVariables.PlayerVariables());

            // A null or blank location, as written by the disable procedure, ends rendering before
            // any pose work.
            String location = capability.bee_render_location;
            if (location == null || location.isEmpty() || location.isBlank())
                return;

            // Capability に保存したspinningtopを取得
            ItemStack spinningTop = capability.spinning_top_to_render;
            if (spinningTop == null || spinningTop.m_41619_())
                return;

            // ❌ どちらかの手に spinning_top を持っていたら描画しない
            if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:bee_spinning_tops"))) ||
                    player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:bee_spinning_tops")))) {
                return;
            }

            // 🎯 しゃがむ・泳ぐ・滑空の状態取得
            Pose pose = player.m_20089_();
            // These pose flags choose among three layouts below; any pose other than crouching,
            // swimming or fall-flying uses the standing values.
            boolean isCrouching = pose == Pose.CROUCHING;
            boolean isSwimming = pose == Pose.SWIMMING;
            boolean isElytra = pose == Pose.FALL_FLYING;

            // 🔺デバッグフラグ
            boolean debug = capability.debug;

            // 🔸 デフォルト値（未設定）
            float x = 0F, y = 0F, z = 0F, yaw = 0F, pitch = 0F, roll = 0F;
            float scale = 1.0F; // あとで個別にセットする

            // In debug mode all seven transform values come from world-level map variables, so
            // every player with the debug flag set in that world shares one set of temp values.
            // Preset offsets and pose adjustments are bypassed.
            if (debug) {
                RalroDexModVariables.MapVariables mapVars = RalroDexModVariables.MapVariables.get(player.m_9236_());

                x = (float) mapVars.x_temp;
                y = (float) mapVars.y_temp;
                z = (float) mapVars.z_temp;
                yaw = (float) mapVars.yaw_temp;
                pitch = (float) mapVars.pitch_temp;
                roll = (float) mapVars.roll_temp;
                scale = (float) mapVars.scale_temp;

                // ✅ メッセージ出力（40tickごと + プレイヤー自身のみ）
                if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
                    player.m_5661_(Component.m_237113_(String.format(
                            "§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
                            x, y, z, yaw, pitch, roll, scale, pose)), true); // 画面下部に出力
                }
            } else {
                // 🚀固定デフォルト値
                float defaultX = 0F, defaultY = 0F, defaultZ = 0F;
                float defaultYaw = 0F, defaultPitch = 0F, defaultRoll = 0F;
                boolean isRotationTarget = false;

                // Each recognised location only fixes the base offset. The three cases differ only
                // in x: -0.15 for the left hip, 0.15 for the right hip and 0 for the back.
                switch (location) {
                    case "lefthip" -> { // 左腰
                        defaultX = -0.15F;
                        defaultY = 0.8F;
                        defaultZ = -0.2F;
                        defaultYaw = 0.0F;
                        defaultPitch = 0.0F;
                        defaultRoll = 0.0F;
                        isRotationTarget = true;
                    }

                    case "righthip" -> { // 右腰
                        defaultX = 0.15F;
                        defaultY = 0.8F;
                        defaultZ = -0.2F;
                        defaultYaw = 0.0F;
                        defaultPitch = 0.0F;
                        defaultRoll = 0.0F;
                        isRotationTarget = true;
                    }

                    case "back" -> { // 背中
                        defaultX = 0F;
                        defaultY = 0.8F;
                        defaultZ = -0.2F;
                        defaultYaw = 0.0F;
                        defaultPitch = 0.0F;
                        defaultRoll = 0.0F;
                        isRotationTarget = true;
                    }

                    default -> {
                        // 不明なロケーションは描画しない
                        return;
                    }
                }

                // Crouching replaces y with 0.4 instead of adjusting the default, so all three
                // locations share the same height when crouched.
                if (isCrouching) {
                    // しゃがみ状態の位置調整
                    x = defaultX;
                    y = 0.4F;
                    z = defaultZ - 0.5F; // default = -0.2F → -0.7F
                    yaw = defaultYaw;
                    pitch = defaultPitch;
                    roll = defaultRoll;

                } else if (isSwimming || isElytra) {
                    // 泳ぎ・滑空時は縦に倒す
                    x = defaultX;
                    y = 0.39F; // swim・elytra共通値
                    // A 90-degree pitch tips the item about its X axis. For the left hip this
                    // gives x -0.15, y 0.39, z -0.25 and pitch 90.
                    pitch = 90.0F;
                    yaw = defaultYaw;
                    roll = defaultRoll;

                    z = defaultZ - 0.05F; // -0.2F → -0.25F
                } else {
                    // 通常ポーズのとき
                    x = defaultX;
                    y = defaultY;
                    z = defaultZ;
                    yaw = defaultYaw;
                    pitch = defaultPitch;
                    roll = defaultRoll;
                }

                // Scale is set after the pose branches, so every non-debug case draws the item at
                // 30 percent size.
                scale = 0.3F; // 固定スケール
            }
            // 🌀描画処理
            PoseStack poseStack = event.getPoseStack();
            // This push must match the pop at the end; without the pair, the transforms would
            // carry into the rest of the player render.
            poseStack.m_85836_();

            // 体の向き(bodyRot)による回転を打ち消す
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));

            // プレイヤーモデルを取得
            PlayerRenderer renderer = event.getRenderer();
            PlayerModel<?> model = renderer.m_7200_();

            // 体（body）の動きに追従させる
            model.f_102810_.m_104299_(poseStack);

            // Offsets are applied after the body transform, so x, y and z are measured in the
            // body's rotated frame rather than in world space.
            applyTransform(poseStack, x, y, z, yaw, pitch, roll, scale);
            // 描画
            Minecraft.m_91087_().m_91291_().m_269128_(
                    spinningTop, ItemDisplayContext.FIXED, event.getPackedLight(), OverlayTexture.f_118083_,
                    poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);

            poseStack.m_85849_();
        }

        /**
         * Applies translation first, then yaw about Y, pitch about X and roll about Z, then
         * uniform scale. Scaling last keeps the offsets in unscaled units and shrinks only the
         * item itself. Changing the rotation order changes the final orientation whenever more
         * than one angle is non-zero.
         */
        private static void applyTransform(PoseStack poseStack,
                float x, float y, float z, float yaw, float pitch, float roll, float scale) {
            poseStack.m_252880_(x, y, z);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw)); // Y軸回転
            poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch)); // X軸回転
            poseStack.m_252781_(Axis.f_252403_.m_252977_(roll)); // Z軸回転
            poseStack.m_85841_(scale, scale, scale); // スケール
        }
    }
}
