/*
 * Sets butterfly_render_location to "left" in the entity's player capability and syncs it;
 * entities without the capability are left unchanged.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class ButterflyWeaponLeftSetProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.butterfly_render_location = "left";
			capability.syncPlayerVariables(entity);	
		});
    }
}
