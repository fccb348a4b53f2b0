/*
 * Keeps a copy of the first inventory item tagged forge:butterfly_canes in the player's capability
 * and draws it on the player's back. Every 20 ticks a server tick handler stores an
 * enchantment-stripped copy in cane_to_render and syncs only on change. A client render handler
 * reads that stack with butterfly_render_location ("left" or "right") and debug, skips drawing
 * while a cane is held, chooses offsets from pose or from map variables, and renders the item
 * relative to the body model part.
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

public class ButterflyWeaponRenderProcedure {

    /**
     * 【サーバー側】プレイヤーの所持品からbutterfly_canesを探し、
     * 見つかったアイテムをPlayerVariablesの`cane_to_render`フィールドに保存します。
     * 20tickに一回程度の頻度でチェック・同期処理を行います。
     */
    @Mod.EventBusSubscriber
    public static class ButterflyServerSync {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Keeping only the END phase makes the scan run once per tick instead of twice.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Player player = event.player;
            // The scan runs on the server only, at tick counts that are multiples of 20, so
            // pickups and drops show up to 20 ticks late.
            if (player.m_9236_().m_5776_() || player.f_19797_ % 20 != 0) {
                return;
            }

            // If the capability is missing, a detached default object is compared and written, so
            // nothing reaches the player.
            RalroDexModVariables.PlayerVariables vars = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalroDexModVariables.PlayerVariables());
            
            // プレイヤーのインベントリから「蝶の杖」タグを持つアイテムを探す
            ItemStack foundCane = ItemStack.f_41583_;
            // The first tagged slot in index order wins; later canes in the inventory are ignored.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stackInSlot = player.m_150109_().m_8020_(i);
                if (!stackInSlot.m_41619_() && stackInSlot.m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_canes")))) {
                    // Copying protects the inventory stack from the removals below. Without the
                    // enchantment keys, enchanting the cane alone is not seen as a change.
                    foundCane = stackInSlot.m_41777_();
                    if (foundCane.m_41782_()) {
                        foundCane.m_41749_("Enchantments");
                        foundCane.m_41749_("StoredEnchantments");
                    }
                    break;
                }
            }

            // 状態が変化した場合のみ同期処理を実行
            boolean shouldSync = false;
            // ケース1: 見つからなかったが、以前は持っていた -> 状態をリセット
            if (foundCane.m_41619_() && !vars.cane_to_render.m_41619_()) {
                shouldSync = true;
            }
            // ケース2: 新しく見つかったが、以前は持っていなかった -> 状態を設定
            else if (!foundCane.m_41619_() && vars.cane_to_render.m_41619_()) {
                shouldSync = true;
            }
            // ケース3: どちらも持っているが、アイテムかタグが変わった -> 状態を更新
            else if (!foundCane.m_41619_() && !ItemStack.m_41728_(foundCane, vars.cane_to_render)) {
                shouldSync = true;
            }

            // A sync happens only on pick-up, loss, or a change of item or tags. A count change
            // alone is not a change, and no cane found with none stored means nothing is sent.
            if (shouldSync) {
                vars.cane_to_render = foundCane;
                vars.syncPlayerVariables(player);
            }
        }
    }

    /**
     * 【クライアント側】同期された PlayerVariables を読み取り、指定された位置に杖を描画します。
     */
    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class ButterflyClientRender {
        @SubscribeEvent
        public static void onPlayerRender(RenderPlayerEvent.Post event) {
            Player player = event.getEntity();
            if (player == null || player.m_9236_() == null) {
                return;
            }

            RalroDexModVariables.PlayerVariables vars = player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new RalroDexModVariables.PlayerVariables());
            String renderLocation = vars.butterfly_render_location;
            // Null, empty or blank means the player has disabled the back cane, so nothing is
            // drawn.
            if (renderLocation == null || renderLocation.isEmpty() || renderLocation.isBlank()) {
                return;
            }

            ItemStack itemToRender = vars.cane_to_render;
            if (itemToRender == null || itemToRender.m_41619_()) {
                return;
            }

            // 手に持っている場合は体に描画しない
            if (player.m_21205_().m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_canes")))
                || player.m_21206_().m_204117_(ItemTags.create(new ResourceLocation("forge:butterfly_canes")))){
                // Any cane in the main hand or off hand hides the back copy, whether or not it is
                // the stored one.
                return;
            }

            Pose playerPose = player.m_20089_();
            boolean isSneaking = playerPose == Pose.CROUCHING;
            boolean isSwimming = playerPose == Pose.SWIMMING;
            boolean isGliding = playerPose == Pose.FALL_FLYING;
            boolean debugMode = vars.debug; 

            // 変換用の変数を宣言
            float translateX = 0.0F, translateY = 0.0F, translateZ = 0.0F;
            float rotationYaw = 0.0F, rotationPitch = 0.0F, rotationRoll = 0.0F;
            float scale = 0.40F;

            if (debugMode) {
                // --- デバッグモード時の処理 ---
                RalroDexModVariables.MapVariables mapVars = RalroDexModVariables.MapVariables.get(player.m_9236_());
                translateX = (float) mapVars.x_temp;
                translateY = (float) mapVars.y_temp;
                translateZ = (float) mapVars.z_temp;
                rotationYaw = (float) mapVars.yaw_temp;
                rotationPitch = (float) mapVars.pitch_temp;
                rotationRoll = (float) mapVars.roll_temp;
                scale = (float) mapVars.scale_temp;
                
                // Only the local player gets the readout, on ticks divisible by 40. Because this
                // runs per frame, it may repeat within that tick.
                if (player == Minecraft.m_91087_().f_91074_ && player.f_19797_ % 40 == 0) {
                    player.m_5661_(
                        Component.m_237113_(String.format("§e[DEBUG] x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff | Pose: %s",
                            translateX, translateY, translateZ, rotationYaw, rotationPitch, rotationRoll, scale, playerPose
                        )), 
                        true
                );}
            } else {
                // --- 通常モード時の処理 ---
                float baseX = 0.0F, baseY = 0.0F, baseZ = 0.0F;
                float baseYaw = 0.0F, basePitch = 0.0F, baseRoll = 0.0F;
                boolean isBackPosition = false;

                // Left and right share the offset (0, 1.0, -0.2) and differ only in roll, +35 or
                // -35 degrees, which slants the cane across the back. Any other value draws
                // nothing.
                if ("left".equals(renderLocation)) {
                    baseX = 0.0F; baseY = 1.0F; baseZ = -0.2F;
                    baseYaw = 0.0F; basePitch = 0F; baseRoll = 35.0F;
                    isBackPosition = true;
                } else if ("right".equals(renderLocation)) {
                    baseX = 0.0F; baseY = 1.0F; baseZ = -0.2F;
                    baseYaw = 0.0F; basePitch = 0F; baseRoll = -35.0F;
                    isBackPosition = true;
                } else {
                    return;
                }

                if (isSneaking) {
                    // Crouching drops Y to 0.4 and moves Z to -0.7, but keeps the roll so the
                    // slant stays.
                    translateX = baseX; translateY = 0.4F; translateZ = baseZ - 0.5F;
                    rotationYaw = baseYaw; rotationPitch = 0F; rotationRoll = baseRoll;
                } else if (isSwimming || isGliding) {
                    // Swimming and gliding lay the cane flat with 90 degrees of pitch at Y 0.39
                    // and Z -0.25, still keeping the roll.
                    translateX = baseX; translateY = 0.39F; translateZ = baseZ - 0.05F;
                    rotationYaw = baseYaw; rotationPitch = 90F; rotationRoll = baseRoll;
                } else {
                    translateX = baseX; translateY = baseY; translateZ = baseZ;
                    rotationYaw = baseYaw; rotationPitch = basePitch; rotationRoll = baseRoll;
                }
                // Normal mode always uses 0.9 whatever the pose. Only debug mode uses scale_temp.
                scale = 0.9F;
            }

            // --- ここから共通の描画処理 ---
            PoseStack poseStack = event.getPoseStack();
            // Paired with the pop after rendering; an unbalanced stack would shift later
            // rendering.
            poseStack.m_85836_();
            // Counter-rotates by the body yaw, interpolated by the partial tick, so the cane turns
            // with the body between ticks.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-Mth.m_14189_(event.getPartialTick(), player.f_20884_, player.f_20883_)));
            
            PlayerRenderer renderer = event.getRenderer();
            PlayerModel<?> playerModel = renderer.m_7200_();
			// Places the stack at the body part's pivot and rotation before the offsets are
			// applied.
			playerModel.f_102810_.m_104299_(poseStack);

            applyTransform(poseStack, translateX, translateY, translateZ, rotationYaw, rotationPitch, rotationRoll, scale);
            
            // Renders the stored copy in the FIXED display context with the event's light, no
            // overlay and seed 0.
            Minecraft.m_91087_().m_91291_().m_269128_(itemToRender, ItemDisplayContext.FIXED, event.getPackedLight(), OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(), player.m_9236_(), 0);
            
            poseStack.m_85849_();
        }
        
        /**
         * Translates first, then rotates about Y, X and Z in that order, then scales uniformly, so
         * the offsets stay unscaled.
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
