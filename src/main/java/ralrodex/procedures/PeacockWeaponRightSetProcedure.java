/*
 * Sets peacock_render_location to "right" and syncs; the peacock renderer maps it to offset x
 * -0.30, y 0.75.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class PeacockWeaponRightSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "right";
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.peacock_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
