/*
 * Keeps a copy of the first inventory item tagged forge:yoyos in the player's capability and draws
 * it on the player's body. A server tick handler rescans every 20 ticks, stores an
 * enchantment-stripped copy in yoyo_to_render and syncs only when the stored stack would change. A
 * client render handler reads that stack with bug_render_location and debug, skips drawing while a
 * yoyo is held, picks offsets from location and pose (or from map variables in debug mode) and
 * renders the item relative to the body model part.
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

public class BugWeaponRenderOnBodyProcedure {

    /**
     * 【サーバー側】プレイヤーの所持品からforge:yoyosタグを持つアイテムを探し、
     * 見つかったアイテムをPlayerVariablesの`yoyo_to_render`フィールドに保存します。
     * 20tickに一回程度の頻度でチェック・同期処理を行います。
     */
    @Mod.EventBusSubscriber
    public static class ServerSync {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // The tick event fires in a START and an END phase each tick, so keeping only END runs
            // the scan once per tick, after the player has updated.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Player player = event.player;
            // Only the server scans, and only when the tick count is a multiple of 20 (ticks 0,
            // 20, 40 and so on), so inventory changes appear up to 20 ticks late.
            if (player.m_9236_().m_5776_() || player.f_19797_ % 20 != 0) {
                return;
            }

            // Without the capability a fresh default PlayerVariables is used, so the comparison
            // runs against its defaults and any assignment below lands on that detached object.
            RalroDexModVariables.PlayerVariables vars = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalroDexModVariables.PlayerVariables());
            
            // プレイヤーのインベントリからforge:yoyosタグを持つアイテムを探す
            ItemStack foundYoyo = ItemStack.f_41583_;
            // Slots are scanned in index order and the loop breaks at the first tagged stack, so
            // with several yoyos only the lowest-index one is kept.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stackInSlot = player.m_150109_().m_8020_(i);
                if (!stackInSlot.m_41619_() && stackInSlot.m_204117_(ItemTags.create(new ResourceLocation("forge:yoyos")))) {
                    // The copy keeps the removals below off the real inventory stack. Stripping
                    // both enchantment keys means enchanting the yoyo alone does not count as a
                    // change in the tag comparison.
                    foundYoyo = stackInSlot.m_41777_();
                    if (foundYoyo.m_41782_()) {
                        foundYoyo.m_41749_("Enchantments");
                        foundYoyo.m_41749_("StoredEnchantments");
                    }
                    break;
                }
            }

            // 状態が変化した場合のみ同期処理を実行
            boolean shouldSync = false;
            // ケース1: 見つからなかったが、以前は持っていた -> 状態をリセット
            if (foundYoyo.m_41619_() && !vars.yoyo_to_render.m_41619_()) {
                shouldSync = true;
            }
            // ケース2: 新しく見つかったが、以前は持っていなかった -> 状態を設定
            else if (!foundYoyo.m_41619_() && vars.yoyo_to_render.m_41619_()) {
                shouldSync = true;
            }
            // ケース3: どちらも持っているが、アイテムかタグが変わった -> 状態を更新
            else if (!foundYoyo.m_41619_() && !ItemStack.m_41728_(foundYoyo, vars.yoyo_to_render)) {
                shouldSync = true;
            }

            // No case matches when no yoyo is found and none is stored, or when the found stack
            // has the same item and tags as the stored one. A count change alone, such as 1 to 3,
            // therefore sends no sync.
            if (shouldSync) {
                vars.yoyo_to_render = foundYoyo;
                vars.syncPlayerVariables(player);
            }
        }
    }

    /**
     * 【クライアント側】同期されたPlayerVariablesを読み取り、指定された腰の位置にヨーヨーを描画します。
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class ClientRender {
        @SubscribeEvent
        public static void onPlayerRender(RenderPlayerEvent.Post event) {
            Player player = event.getEntity();
            if (player == null || player.m_9236_() == null) {
                return;
            }

            RalroDexModVariables.PlayerVariables vars = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalroDexModVariables.PlayerVariables());
            String renderLocation = vars.bug_render_location;
            // A null, empty or whitespace-only location means body rendering is switched off.
            if (renderLocation == null || renderLocation.isEmpty() || renderLocation.isBlank()) {
                return;
            }

            ItemStack itemToRender = vars.yoyo_to_render;
            if (itemToRender == null || itemToRender.m_41619_()) {
                return;
            }

            // 手に持っている場合は体に描画しない
            if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:yoyos")))
                || player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:yoyos")))){
                // Holding any forge:yoyos item in either hand suppresses the body copy, even if
                // the held item differs from the stored one.
                return;
            }

            Pose playerPose = player.m_20089_();
            boolean isSneaking = playerPose == Pose.CROUCHING;
            boolean isSwimming = playerPose == Pose.SWIMMING;
            boolean isGliding = playerPose == Pose.FALL_FLYING;
            boolean debugMode = vars.debug; 

            // 変換用の変数を宣言 (デフォルト値 0)
            float translateX = 0.0F, translateY = 0.0F, translateZ = 0.0F;
            float rotationYaw = 0.0F, rotationPitch = 0.0F, rotationRoll = 0.0F;
            float scale = 0.4F; // デフォルトのスケールは0.4

            if (debugMode) {
                // --- デバッグモード時の処理 ---
                RalroDexModVariables.MapVariables mapVars = RalroDexModVariables.MapVariables.get(player.m_9236_());
                // Debug offsets come from the map variables of the player's level, not from this
                // player's capability.
                translateX = (float) mapVars.x_temp;
                translateY = (float) mapVars.y_temp;
                translateZ = (float) mapVars.z_temp;
                rotationYaw = (float) mapVars.yaw_temp;
                rotationPitch = (float) mapVars.pitch_temp;
                rotationRoll = (float) mapVars.roll_temp;
                scale = (float) mapVars.scale_temp;
                
                // 自分だけに2秒おきに現在の座標をアクションバーで通知
                if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
                    player.m_5661_(
                        Component.m_237113_(String.format("§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
                            translateX, translateY, translateZ, rotationYaw, rotationPitch, rotationRoll, scale, playerPose
                        )), 
                        true
                );}
            } else {
                // --- 通常モード時の処理 ---
                
                // 1. 腰の位置に応じた基本座標の設定
                float baseX = 0.0F, baseY = 0.0F, baseZ = 0.0F;
                float baseYaw = 0.0F, basePitch = 0.0F, baseRoll = 0.0F;
                boolean isBackPosition = false;

                // Each location sets a base offset and yaw, e.g. lefthip gives (-0.12, 0.8, -0.1)
                // and the side centres turn the item 90 degrees. An unrecognised string returns
                // without drawing anything.
                if ("lefthip".equals(renderLocation)) {
                    baseX = -0.12F; baseY = 0.8F; baseZ = -0.1F;
                    baseYaw = 0.0F; basePitch = 0F; baseRoll = 0F;
                    isBackPosition = true;
                } else if ("righthip".equals(renderLocation)) {
                    baseX = 0.12F; baseY = 0.8F; baseZ = -0.1F;
                    baseYaw = 0.0F; basePitch = 0F; baseRoll = 0F;
                    isBackPosition = true;
                } else if ("frontcenter".equals(renderLocation)) {
                    baseX = 0.0F; baseY = 0.8F; baseZ = 0.2F;
                    baseYaw = 0.0F; basePitch = 0F; baseRoll = 0F;
                } else if ("leftcenter".equals(renderLocation)) {
                    baseX = -0.2F; baseY = 0.8F; baseZ = 0.0F;
                    baseYaw = 90.0F; basePitch = 0F; baseRoll = 0F;
                } else if ("rightcenter".equals(renderLocation)) {
                    baseX = 0.3F; baseY = 0.8F; baseZ = 0.0F;
                    baseYaw = 90.0F; basePitch = 0F; baseRoll = 0F;
                } else {
                    return;
                }

                // 2. 姿勢に応じた変換値の計算
                if (isSneaking) {
                    // Crouching fixes Y at 0.4 and moves Z back by 0.5 (lefthip becomes (-0.12,
                    // 0.4, -0.6)), keeping only the base yaw.
                    translateX = baseX;
                    translateY = 0.4F;
                    translateZ = baseZ - 0.5F;
                    rotationYaw = baseYaw;
                    rotationPitch = 0F;
                    rotationRoll = 0F;
                } else if (isSwimming || isGliding) {
                    // Swimming and gliding pitch the item 90 degrees at Y 0.39. Hips shift Z by
                    // -0.05 (-0.1 to -0.15), frontcenter goes from 0.2 to -0.2, and the side
                    // centres go from 0 to -0.2.
                    translateY = 0.39F;
                    rotationPitch = 90F;
                    rotationYaw = baseYaw;
                    rotationRoll = 0F;
                    if (isBackPosition) {
                        translateX = baseX;
                        translateZ = baseZ - 0.05F;
                    } else {
                        translateX = baseX;
                        translateZ = baseZ > 0 ? baseZ - 0.4F : baseZ - 0.2F;
                    }
                } else {
                    translateX = baseX; translateY = baseY; translateZ = baseZ;
                    rotationYaw = baseYaw; rotationPitch = basePitch; rotationRoll = baseRoll;
                }
            }

            // --- ここから共通の描画処理 ---
            PoseStack poseStack = event.getPoseStack();
            // This push must be matched by the pop at the end, or the transform would carry into
            // whatever is rendered next with this stack.
            poseStack.m_85836_();
            // Turns the stack by the negated body yaw, interpolated between the previous and
            // current values by the partial tick, so the item follows the body smoothly between
            // ticks.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));
            
            PlayerRenderer renderer = event.getRenderer();
            PlayerModel<?> playerModel = renderer.m_7200_();
			// Applies the body model part's pivot and rotation, so the offsets below are measured
			// in the body's frame.
			playerModel.f_102810_.m_104299_(poseStack);

            // The translation comes before the rotations and the scale, so the offsets are not
            // scaled and the item turns about its placed position.
            applyTransform(poseStack, translateX, translateY, translateZ, rotationYaw, rotationPitch, rotationRoll, scale);
            
            // Draws the stored stack in the FIXED display context with the event's packed light,
            // no overlay tint and seed 0.
            Minecraft.m_91087_().m_91291_().m_269128_(itemToRender, ItemDisplayContext.FIXED, event.getPackedLight(), OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);
            
            poseStack.m_85849_();
        }
        
        /**
         * Rotations apply about Y, then X, then Z. Reordering them changes the result whenever
         * more than one angle is non-zero.
         */
        private static void applyTransform(PoseStack poseStack, float posX, float posY, float posZ, float yaw, float pitch, float roll, float scaleValue) {
            poseStack.m_252880_(posX, posY, posZ);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(roll));
            poseStack.m_85841_(scaleValue, scaleValue, scaleValue);
        }
    }
}
