/*
 * Drives the seven /weaponlocation screens through the Host. The command opens a location menu on
 * server and client together with its screen. Each button stores a fixed string in one
 * PlayerVariables field on both sides, and Escape closes both the screen and the server menu.
 * Running the command from the console fails and opens nothing.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ralrodex.client.gui.LadybugWeaponLocationSetScreen;
import ralrodex.network.RalroDexModVariables;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import standin.Host;

public class WeaponLocationScreenTest {
	/**
	 * The command word for each screen, used by the Escape test.
	 */
	private static final String[] WORDS = {"ladybug", "cat", "butterfly", "fox", "bee", "turtle", "peacock"};
	/** Command word, variable, button label, value the button's procedure stores. */
	private static final String[][] BUTTONS = {
			{"ladybug", "bug_render_location", "Left Hip", "lefthip"}, {"ladybug", "bug_render_location", "Right Hip", "righthip"},
			{"ladybug", "bug_render_location", "Center", "frontcenter"}, {"ladybug", "bug_render_location", "Left", "leftcenter"},
			{"ladybug", "bug_render_location", "Right", "rightcenter"}, {"ladybug", "bug_render_location", "Disable", ""},
			{"cat", "cat_render_location", "Back", "back"}, {"cat", "cat_render_location", "Left", "left"},
			{"cat", "cat_render_location", "Right", "right"}, {"cat", "cat_render_location", "Disable", ""},
			{"butterfly", "butterfly_render_location", "Left", "left"}, {"butterfly", "butterfly_render_location", "Right", "right"},
			{"butterfly", "butterfly_render_location", "Disable", ""},
			{"fox", "fox_render_location", "Left", "left"}, {"fox", "fox_render_location", "Right", "right"},
			{"fox", "fox_render_location", "Disable", ""},
			{"bee", "bee_render_location", "Left Hip", "lefthip"}, {"bee", "bee_render_location", "Right Hip", "righthip"},
			{"bee", "bee_render_location", "Disable", ""}, {"bee", "bee_render_location", "Back", "back"},
			{"turtle", "turtle_render_location", "Back", "back"}, {"turtle", "turtle_render_location", "Disable", ""},
			{"turtle", "turtle_render_location", "Front", "front"}, {"turtle", "turtle_render_location", "Head", "head"},
			{"peacock", "peacock_render_location", "Tail", "tail"}, {"peacock", "peacock_render_location", "Left", "left"},
			{"peacock", "peacock_render_location", "Right", "right"}, {"peacock", "peacock_render_location", "Back Right", "back right"},
			{"peacock", "peacock_render_location", "Back Left", "back left"}, {"peacock", "peacock_render_location", "Disable", ""}};
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	private static RalroDexModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void anyPlayerOpensTheLadybugScreenWithItsButtonsAndBackground() {
		// Permission level 0 still opens the screen, so the command needs no operator level.
		host.permissionLevel = 0;
		assertTrue(host.command("/weaponlocation ladybug").success());
		assertInstanceOf(LadybugWeaponLocationSetScreen.class, host.minecraft.f_91080_);
		assertInstanceOf(LadybugWeaponLocationSetMenu.class, host.player.f_36096_);
		assertInstanceOf(LadybugWeaponLocationSetMenu.class, host.client().f_36096_);
		// Labels must appear in this order, matching the ladybug rows of BUTTONS.
		assertEquals(List.of("Left Hip", "Right Hip", "Center", "Left", "Right", "Disable"), host.buttons().stream().map(b -> b.m_6035_().getString()).toList());
		GuiGraphics graphics = new GuiGraphics();
		host.minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
		// The ladybug screen draws exactly one texture, its background.
		assertEquals(1, graphics.blitted.size());
		assertEquals("miracle_stone_addon_ave:textures/screens/bug.png", graphics.blitted.get(0).toString());
		assertEquals(List.of(), graphics.missing);
	}

	@Test
	void eachButtonStoresItsLocationOnServerAndClient() throws Exception {
		// Each row runs its own command, so the press goes to that row's screen; the same label,
		// such as Left, stores different values on different screens.
		for (String[] row : BUTTONS) {
			String where = row[0] + " / " + row[2];
			// getField throws NoSuchFieldException if a variable named in BUTTONS no longer
			// exists, which ends the test.
			var field = RalroDexModVariables.PlayerVariables.class.getField(row[1]);
			assertTrue(host.command("/weaponlocation " + row[0]).success(), where);
			// Both copies are set to unset first, so a match proves the press wrote them,
			// including the empty string that Disable stores.
			field.set(vars(host.player), "unset");
			field.set(vars(host.client()), "unset");
			host.press(row[2]);
			assertEquals(row[3], field.get(vars(host.player)), where + " (server)");
			assertEquals(row[3], field.get(vars(host.client())), where + " (client)");
		}
	}

	@Test
	void escapeClosesEachScreenAndTheServerMenu() {
		for (String word : WORDS) {
			host.command("/weaponlocation " + word);
			var menu = host.player.f_36096_;
			assertNotNull(menu, word);
			// Key 256 is Escape; the handler must report it as consumed, the screen must clear,
			// and the server player's open menu must change.
			assertTrue(host.minecraft.f_91080_.m_7933_(256, 0, 0), word);
			assertNull(host.minecraft.f_91080_, word);
			assertNotSame(menu, host.player.f_36096_, word);
		}
	}

	@Test
	void consoleRunIsAnErrorAndOpensNothing() {
		// Run from the console, the result must fail with feedback, and neither a screen nor a
		// server menu appears.
		Host.Result result = host.console("/weaponlocation ladybug");
		assertFalse(result.success());
		assertFalse(result.feedback().isEmpty());
		assertNull(host.minecraft.f_91080_);
		assertNull(host.player.f_36096_);
	}
}
