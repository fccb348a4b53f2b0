/*
 * Reads the "tof" boolean command argument into the player's debug flag and syncs it. While the
 * flag is set, the render handlers take their transforms from the world temp variables.
 */
package ralrodex.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class DebugEnableProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		final boolean enabled = BoolArgumentType.getBool(arguments, "tof");
		entity.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(capability -> {
					capability.debug = enabled;
					capability.syncPlayerVariables(entity);
				});
	}
}
