/*
 * Sets butterfly_render_location to "right" in the entity's player capability and syncs it;
 * entities without the capability are left unchanged.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class ButterflyweaponrightsetProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.butterfly_render_location = "right";
			capability.syncPlayerVariables(entity);	
		});
    }
}
