/*
 * Sets peacock_render_location to "back left", which the peacock renderer places behind the left
 * side with a roll of -130 degrees, then syncs.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class PeacockWeaponBackLeftSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "back left";
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.peacock_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
