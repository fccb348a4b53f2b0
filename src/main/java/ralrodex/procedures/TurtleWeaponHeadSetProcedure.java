/*
 * Sets turtle_render_location to "head" and syncs the player variables; a null entity is ignored.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class TurtleWeaponHeadSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "head";
        // An entity lacking the capability is left unchanged and nothing is synced.
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.turtle_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
