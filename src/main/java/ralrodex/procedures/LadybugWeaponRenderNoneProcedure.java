/*
 * Clears the player's bug_render_location to an empty string and syncs the player variables; a
 * null entity returns at once.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class LadybugWeaponRenderNoneProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "";
        // Writing and syncing happen only when the capability is present.
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.bug_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
