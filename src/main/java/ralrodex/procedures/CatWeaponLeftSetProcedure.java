/*
 * Sets cat_render_location to "left" in the entity's player capability and syncs it; a null entity
 * is ignored.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class CatWeaponLeftSetProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cat_render_location = "left";
			capability.syncPlayerVariables(entity);	
		});
    }
}
