/*
 * Clears peacock_render_location to an empty string and syncs, which makes the peacock renderer
 * skip drawing the fan.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class PeacokWeaponDisableSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "";
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.peacock_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
