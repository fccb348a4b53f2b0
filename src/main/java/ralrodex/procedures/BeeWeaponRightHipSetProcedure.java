/*
 * Sets the bee weapon's render location to "righthip", the renderer's right-side offset case, and
 * then syncs it. A null entity or an absent capability leaves state untouched.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class BeeWeaponRightHipSetProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        String renderLocation = "righthip";

        // Capability にロケーションを保存して同期
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.bee_render_location = renderLocation;
                    capability.syncPlayerVariables(entity);
                });
    }
}
