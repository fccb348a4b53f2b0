/*
 * Sets the bee weapon's render location to "lefthip", which the renderer's switch matches, and
 * syncs the change. It does nothing for a null entity or a missing capability.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class BeeWeaponLeftHipSetProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        String renderLocation = "lefthip";

        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.bee_render_location = renderLocation;
                    capability.syncPlayerVariables(entity);
                });
    }
}
