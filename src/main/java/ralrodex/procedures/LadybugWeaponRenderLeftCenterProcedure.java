/*
 * Writes "leftcenter" into the player's bug render location and syncs it. Nothing after the sync
 * changes the stored value, and the call does nothing for a null entity.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class LadybugWeaponRenderLeftCenterProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final String location = "leftcenter";
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.bug_render_location = location;
					capability.syncPlayerVariables(entity);
				});
	}

}
