/*
 * Clears turtle_render_location to an empty string and syncs the player variables; a null entity
 * returns at once.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class TurtleWeaponDisableSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "";
        // Nothing is written or synced when the capability is absent.
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.turtle_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
