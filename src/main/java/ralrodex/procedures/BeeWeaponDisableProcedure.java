/*
 * Clears the bee weapon's render location to an empty string and syncs it; the bee renderer treats
 * that as blank and skips drawing. Null entities are ignored.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class BeeWeaponDisableProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        // 空文字で渡して「表示無効」にする
        String renderLocation = "";

        // Capability にロケーションを保存して同期
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.bee_render_location = renderLocation;
                    capability.syncPlayerVariables(entity);
                });
    }
}
