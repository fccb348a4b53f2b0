/*
 * Sets the player's cat render location to "right" and syncs it; the render handler has no preset
 * for that string, so the staff is hidden.
 */
package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.world.entity.Entity;

public class CatWeaponRightSetProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		final String location = "right";
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.cat_render_location = location;
					capability.syncPlayerVariables(entity);
				});
	}

}
