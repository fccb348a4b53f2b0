/*
 * Clears the fox render location to an empty string and syncs it; the fox render handler then
 * skips drawing the flute.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class FoxWeaponDisableProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final String location = "";
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.fox_render_location = location;
					capability.syncPlayerVariables(entity);
				});
	}
}
