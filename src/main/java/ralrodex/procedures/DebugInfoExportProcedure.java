package ralrodex.procedures;

import ralrodex.network.RalroDexModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.LevelAccessor;

public class DebugInfoExportProcedure {
	/**
	 * Sends every player on the server one chat line with the seven current tuning values, in the
	 * same format as the debug action-bar line.
	 */
	public static void execute(LevelAccessor world) {
		// Runs only on the server side with a live server. Otherwise nothing is sent.
		if (!world.m_5776_() && world.m_7654_() != null) {
			RalroDexModVariables.MapVariables vars = RalroDexModVariables.MapVariables.get(world);
			// Example: x_temp 1.5 and yaw_temp 90 print as x:1.50f and yaw:90f, with angles
			// rounded to whole numbers.
			world.m_7654_().m_6846_().m_240416_(Component.m_237113_(String.format("x:%.2ff, y:%.2ff, z:%.2ff, yaw:%.0ff, pitch:%.0ff, roll:%.0ff, scale:%.2ff", vars.x_temp, vars.y_temp, vars.z_temp, vars.yaw_temp, vars.pitch_temp, vars.roll_temp, vars.scale_temp)), false);
		}
	}
}
