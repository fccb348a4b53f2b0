/*
 * Sets peacock_render_location to "tail" and syncs; the peacock renderer places it at y 0.80, z
 * -0.20, pitched -20 degrees.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class PeacockWeaponTailSetProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        String renderLocation = "tail";
        entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.peacock_render_location = renderLocation;
            capability.syncPlayerVariables(entity);
        });
    }
}
