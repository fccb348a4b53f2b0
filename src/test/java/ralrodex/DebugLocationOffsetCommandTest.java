/*
 * Runs /debuglocationoffset through the Host and checks what each subcommand writes. enable sets
 * the debug flag in both player variable copies, each number subcommand sets one MapVariables
 * tuning field on server and client, and export sends one formatted chat line. Bad arguments and a
 * permission level below 4 must leave everything unchanged.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ralrodex.PlayerVariablesTest.setTuning;
import static ralrodex.PlayerVariablesTest.tuning;
import static ralrodex.PlayerVariablesTest.vars;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ralrodex.network.RalroDexModVariables.MapVariables;
import standin.Host;

import net.minecraft.network.chat.Component;

class DebugLocationOffsetCommandTest {
	/**
	 * Paired by index, in the order tuning() returns them.
	 */
	private static final String[] NAMES = { "x", "y", "z", "yaw", "pitch", "roll", "scale" };
	private static final double[] VALUES = { 0.25, -1.5, 2, 90, -45, 10, 0.5 };
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	private MapVariables server() {
		return MapVariables.get(host.level());
	}

	@Test
	void enableTrueTurnsDebugOnForServerAndClient() {
		assertTrue(host.command("/debuglocationoffset enable true").success());
		assertTrue(vars(host.player).debug);
		assertTrue(vars(host.client()).debug);
	}

	@Test
	void eachNumberSubcommandSetsOnlyItsOwnValueOnServerAndClient() {
		double[] expected = new double[7];
		// expected gains one value per step, so after y it is {0.25, -1.5, 0, 0, 0, 0, 0} and a
		// command that writes the wrong field fails.
		for (int i = 0; i < NAMES.length; i++) {
			assertTrue(host.command("/debuglocationoffset " + NAMES[i] + " " + VALUES[i]).success(), NAMES[i]);
			expected[i] = VALUES[i];
			assertArrayEquals(expected, tuning(server()), "server after " + NAMES[i]);
			assertArrayEquals(expected, tuning(MapVariables.get(host.minecraft.f_91073_)), "client after " + NAMES[i]);
		}
	}

	@Test
	void exportSendsThePlayerOneLineWithTheCurrentValues() {
		setTuning(server(), VALUES);
		assertTrue(host.command("/debuglocationoffset export").success());
		// -1.5 prints as -1.50f and 2 as 2.00f; angles have no decimals, as in 90f.
		assertEquals(List.of("x:0.25f, y:-1.50f, z:2.00f, yaw:90f, pitch:-45f, roll:10f, scale:0.50f"), host.client().chat.stream().map(Component::getString).toList());
	}

	@Test
	void badArgumentsAreErrorsThatChangeNothing() {
		for (String line : List.of("/debuglocationoffset x abc", "/debuglocationoffset enable maybe")) {
			assertFalse(host.command(line).success(), line);
			assertArrayEquals(new double[7], tuning(server()), line);
			assertFalse(vars(host.player).debug, line);
		}
	}

	@Test
	void aPlayerBelowPermissionLevelFourCannotRunIt() {
		// Level 3 is refused, and x_temp stays 0.
		host.permissionLevel = 3;
		assertFalse(host.command("/debuglocationoffset x 1").success());
		assertEquals(0, server().x_temp);
	}
}
