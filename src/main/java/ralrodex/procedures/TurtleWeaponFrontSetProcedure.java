/*
 * Stores "front" in the player's turtle_render_location and syncs it; a null entity does nothing.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class TurtleWeaponFrontSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "front";
        // The write and sync run only when the capability is present.
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.turtle_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
