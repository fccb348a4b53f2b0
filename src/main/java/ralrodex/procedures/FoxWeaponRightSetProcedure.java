/*
 * Stores "right" as the player's fox render location and syncs it, which selects the rotated back
 * preset in the fox render handler.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class FoxWeaponRightSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final String location = "right";
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.fox_render_location = location;
					capability.syncPlayerVariables(entity);
				});
	}

}
