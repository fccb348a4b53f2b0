/*
 * Checks that player variables and map tuning values reach the client and last. fill gives every
 * public PlayerVariables field a value unlike its default by reflection, and assertFilled rebuilds
 * the same values to compare against, so new boolean, String or ItemStack fields are covered
 * without editing the test. The static helpers are also used by DebugLocationOffsetCommandTest.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import ralrodex.network.RalroDexModVariables;
import ralrodex.network.RalroDexModVariables.MapVariables;
import ralrodex.network.RalroDexModVariables.PlayerVariables;
import standin.Host;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

class PlayerVariablesTest {
	/**
	 * Same values as the command test, in the x, y, z, yaw, pitch, roll, scale order that tuning()
	 * and setTuning use.
	 */
	private static final double[] TUNING = { 0.25, -1.5, 2, 90, -45, 10, 0.5 };

	static PlayerVariables vars(Player player) {
		return player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Gives every field a value unlike its default: true, the field's name, a tagged stack of 2. */
	private static void fill(PlayerVariables v) throws ReflectiveOperationException {
		// Any public field that is neither boolean nor String gets an ItemStack, so a field of
		// another type makes f.set throw.
		for (Field f : PlayerVariables.class.getFields()) {
			if (f.getType() == boolean.class) {
				f.setBoolean(v, true);
			} else if (f.getType() == String.class) {
				f.set(v, f.getName());
			} else {
				ItemStack stack = new ItemStack(Host.item("test:" + f.getName()), 2);
				// Tag data naming the field, so a copy that loses tag data fails the comparison.
				stack.m_41784_().m_128359_("field", f.getName());
				f.set(v, stack);
			}
		}
	}

	private static void assertFilled(PlayerVariables v, String where) throws ReflectiveOperationException {
		PlayerVariables expected = new PlayerVariables();
		fill(expected);
		for (Field f : PlayerVariables.class.getFields()) {
			Object want = f.get(expected), got = f.get(v);
			// ItemStacks are compared through m_41728_, everything else through equals.
			assertTrue(want instanceof ItemStack stack ? ItemStack.m_41728_(stack, (ItemStack) got) : want.equals(got), where + " " + f.getName() + " = " + got);
		}
	}

	static double[] tuning(MapVariables m) {
		return new double[] { m.x_temp, m.y_temp, m.z_temp, m.yaw_temp, m.pitch_temp, m.roll_temp, m.scale_temp };
	}

	/**
	 * Needs at least seven values; fewer throw ArrayIndexOutOfBoundsException.
	 */
	static void setTuning(MapVariables m, double... v) {
		m.x_temp = v[0];
		m.y_temp = v[1];
		m.z_temp = v[2];
		m.yaw_temp = v[3];
		m.pitch_temp = v[4];
		m.roll_temp = v[5];
		m.scale_temp = v[6];
	}

	@Test
	void everyVariableReachesTheClientAndOutlivesRespawnDimensionChangeAndRelog() throws ReflectiveOperationException {
		// Insertion order keeps the paths in the listed order, and each path gets its own new Host
		// and filled variables.
		Map<String, Consumer<Host>> ways = new LinkedHashMap<>();
		ways.put("sync", h -> vars(h.player).syncPlayerVariables(h.player));
		ways.put("respawn", Host::respawn);
		ways.put("dimension change", h -> h.changeDimension(Level.f_46429_));
		ways.put("relog", Host::relog);
		for (Map.Entry<String, Consumer<Host>> way : ways.entrySet()) {
			Host host = Host.start();
			fill(vars(host.player));
			way.getValue().accept(host);
			assertFilled(vars(host.player), way.getKey() + ", server:");
			assertFilled(vars(host.client()), way.getKey() + ", client:");
		}
	}

	@Test
	void tuningValuesReachTheClientAndAPlayerWhoLogsInLater() {
		Host host = Host.start();
		MapVariables client = MapVariables.get(host.minecraft.f_91073_);
		// The client copy is zeroed before each check, so a match can only come from the sync or
		// the relog.
		setTuning(client, new double[7]);
		MapVariables server = MapVariables.get(host.level());
		setTuning(server, TUNING);
		server.syncData(host.level());
		assertArrayEquals(TUNING, tuning(client));
		setTuning(client, new double[7]);
		host.relog();
		assertArrayEquals(TUNING, tuning(MapVariables.get(host.minecraft.f_91073_)));
	}

	@Test
	void tuningValuesAreSavedWithTheOverworldWhicheverLevelAsks() {
		Host host = Host.start();
		// Values set and synced through the nether must come back from the overworld after the two
		// calls on its data storage, so they are kept with the overworld.
		ServerLevel nether = host.server.m_129880_(Level.f_46429_);
		MapVariables vars = MapVariables.get(nether);
		setTuning(vars, TUNING);
		vars.syncData(nether);
		ServerLevel overworld = host.server.m_129783_();
		overworld.m_8895_().m_78151_();
		overworld.m_8895_().unload();
		assertArrayEquals(TUNING, tuning(MapVariables.get(overworld)));
	}
}
