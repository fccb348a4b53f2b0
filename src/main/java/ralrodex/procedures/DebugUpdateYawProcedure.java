package ralrodex.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;

public class DebugUpdateYawProcedure {
	/**
	 * Sets the world-wide tuning value yaw_temp from the "number" argument and sends it to every
	 * client.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		// Set before syncData, because the sync message copies the values when it is built.
		RalroDexModVariables.MapVariables.get(world).yaw_temp = DoubleArgumentType.getDouble(arguments, "number");
		// On a client level the change stays local and nothing is sent.
		RalroDexModVariables.MapVariables.get(world).syncData(world);
	}
}
