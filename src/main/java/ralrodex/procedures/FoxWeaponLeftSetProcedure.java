/*
 * Stores "left" as the player's fox render location and syncs it, which selects the left flute
 * preset in the fox render handler.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class FoxWeaponLeftSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final String location = "left";
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.fox_render_location = location;
					capability.syncPlayerVariables(entity);
				});
	}

}
