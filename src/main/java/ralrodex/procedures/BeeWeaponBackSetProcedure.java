/*
 * Stores "back" as the bee weapon's render location in the player-variables capability and syncs
 * it. A null entity, or one without the capability, leaves everything unchanged.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class BeeWeaponBackSetProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        String renderLocation = "back";

        // Capability にロケーションを保存して同期
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.bee_render_location = renderLocation;
                    capability.syncPlayerVariables(entity);
                });
    }
}
