/*
 * Stores "righthip" in the player's bug_render_location and syncs it; a null entity is ignored.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class LadybugWeaponRenderRightHipProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "righthip";
        // Entities lacking the capability are skipped, so nothing is synced for them.
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.bug_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
