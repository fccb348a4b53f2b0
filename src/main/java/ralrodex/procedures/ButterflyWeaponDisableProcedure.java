/*
 * Clears butterfly_render_location in the entity's player capability, which turns off body
 * rendering of the cane, and syncs the change.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class ButterflyWeaponDisableProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.butterfly_render_location = "";
			capability.syncPlayerVariables(entity);	
		});
    }
}
