/*
 * Checks how carried weapons reach player variables and the item renderer in a Host world. A stack
 * in inventory slot 9 whose item has one of seven forge tags is copied into the matching
 * PlayerVariables field on the sync tick, without its enchantments, and sent to the client copy.
 * The client's yoyo copy is drawn at the location stored in bug_render_location, moves when
 * crouching, and is skipped when a yoyo is in either hand or the location is unknown. Debug mode
 * uses the /debuglocationoffset tuning values instead and shows them on the action bar every 40
 * ticks.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.joml.Math;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import ralrodex.network.RalroDexModVariables;
import ralrodex.network.RalroDexModVariables.PlayerVariables;
import standin.Host;

public class CarriedWeaponRenderTest {
	/**
	 * Tolerance for comparing float vectors and matrices taken from render poses.
	 */
	private static final float EPS = 1e-5f;
	private Host host;

	@BeforeEach
	void start() {
		// A fresh Host per test, so variables and inventory set by one test never reach the next.
		host = Host.start();
	}

	private static PlayerVariables vars(Player player) {
		return player.getCapability(RalroDexModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Ticks up to and through the next tick whose count is a multiple of 20 (the sync tick). */
	private void syncTick() {
		// The outer % 20 stops an aligned count from waiting a whole cycle: at count 37 this ticks
		// (20 - 17) % 20 + 1 = 4 times, at count 40 only (20 - 0) % 20 + 1 = 1 time.
		host.tick((20 - host.player.f_19797_ % 20) % 20 + 1);
	}

	private static ListTag enchantments(String id) {
		CompoundTag ench = new CompoundTag();
		ench.m_128359_("id", id);
		ench.m_128405_("lvl", 1);
		ListTag list = new ListTag();
		list.add(ench);
		return list;
	}

	/**
	 * Every stack made here has sharpness and Damage 3, so a test can tell stripped enchantments
	 * from other tag data that must survive.
	 */
	private static ItemStack enchanted(String id, String tag) {
		ItemStack stack = new ItemStack(Host.item(id, tag));
		stack.m_41784_().m_128365_("Enchantments", enchantments("minecraft:sharpness"));
		stack.m_41784_().m_128405_("Damage", 3);
		return stack;
	}

	/** A carried yoyo drawn at the ladybug location, set on the server and synced with the yoyo. */
	private ItemStack carryYoyo(String location) {
		// Set on the server copy before the sync, so one sync carries both the location and the
		// yoyo to the client.
		vars(host.player).bug_render_location = location;
		// Slot 9 is the first main-inventory slot after the hotbar, so the yoyo is carried, not
		// held.
		host.player.m_150109_().m_6836_(9, enchanted("test:yoyo", "forge:yoyos"));
		syncTick();
		return vars(host.client()).yoyo_to_render;
	}

	private static Vector3f at(ItemRenderer.Draw draw) {
		return draw.pose().getTranslation(new Vector3f());
	}

	@Test
	void syncStoresTaggedStackWithoutEnchantmentsAndResyncsOnlyOnOtherChanges() {
		// Maps each tag to the field it fills; Map.of has no set iteration order, which does not
		// matter because each entry ends by emptying slot 9.
		Map<String, Function<PlayerVariables, ItemStack>> table = Map.of(
				"forge:yoyos", v -> v.yoyo_to_render,
				"forge:cat_staff", v -> v.staff_to_render,
				"forge:butterfly_canes", v -> v.cane_to_render,
				"forge:fox_flute", v -> v.flute_to_render,
				"forge:bee_spinning_tops", v -> v.spinning_top_to_render,
				"forge:turtle_shields", v -> v.shield_to_render,
				"forge:peacock_fans", v -> v.fan_to_render);
		table.forEach((tag, field) -> {
			// substring(6) drops the six characters of forge:, so forge:yoyos gives the item
			// test:yoyos.
			ItemStack carried = enchanted("test:" + tag.substring(6), tag);
			host.player.m_150109_().m_6836_(9, carried);
			syncTick();
			ItemStack stored = field.apply(vars(host.player));
			assertSame(carried.m_41720_(), stored.m_41720_(), tag);
			// The stored stack lacks Enchantments but keeps Damage while the inventory stack still
			// has them, so the sync strips a copy and leaves the carried stack as it was.
			assertFalse(stored.m_41783_().m_128441_("Enchantments"), tag);
			assertEquals(3, stored.m_41783_().m_128451_("Damage"), tag);
			assertTrue(carried.m_41783_().m_128441_("Enchantments"), tag + ": inventory stack untouched");
			ItemStack synced = field.apply(vars(host.client()));
			assertTrue(ItemStack.m_41728_(stored, synced), tag + ": synced " + synced);

			// Changing only the enchantment must leave both stored stacks the same objects, so no
			// new copy and no resync happens.
			carried.m_41783_().m_128365_("Enchantments", enchantments("minecraft:smite"));
			syncTick();
			assertSame(stored, field.apply(vars(host.player)), tag + ": enchantments alone");
			assertSame(synced, field.apply(vars(host.client())), tag + ": enchantments alone");

			// A Damage change does resync, and the client copy shows 4.
			carried.m_41783_().m_128405_("Damage", 4);
			syncTick();
			assertEquals(4, field.apply(vars(host.client())).m_41783_().m_128451_("Damage"), tag);

			// Emptying slot 9 turns both copies into empty stacks instead of keeping the last
			// weapon.
			host.player.m_150109_().m_6836_(9, ItemStack.f_41583_);
			syncTick();
			assertTrue(field.apply(vars(host.player)).m_41619_(), tag);
			assertTrue(field.apply(vars(host.client())).m_41619_(), tag);
		});
	}

	@Test
	void drawsCarriedYoyoAtLeftHipAndCrouchedButNotWhenHeldOrLocationOff() {
		ItemStack yoyo = carryYoyo("lefthip");
		assertFalse(yoyo.m_41619_());
		// The expected translation below is checked with this client field at 0.
		host.client().f_20883_ = 0;
		List<ItemRenderer.Draw> draws = host.render();
		// One FIXED draw of the synced yoyo at (-0.12, 0.8, -0.1) with uniform scale 0.4.
		assertEquals(1, draws.size());
		ItemRenderer.Draw draw = draws.get(0);
		assertTrue(ItemStack.m_41728_(yoyo, draw.stack()));
		assertEquals(ItemDisplayContext.FIXED, draw.context());
		assertTrue(at(draw).equals(new Vector3f(-0.12f, 0.8f, -0.1f), EPS), at(draw).toString());
		assertTrue(draw.pose().getScale(new Vector3f()).equals(new Vector3f(0.4f), EPS));

		// Crouching moves it from y 0.8 to 0.4 and from z -0.1 to -0.6; the pose is set back to
		// STANDING so later renders use the standing offsets.
		host.client().m_20124_(Pose.CROUCHING);
		assertTrue(at(host.render().get(0)).equals(new Vector3f(-0.12f, 0.4f, -0.6f), EPS));
		host.client().m_20124_(Pose.STANDING);

		ItemStack held = new ItemStack(Host.item("test:yoyo", "forge:yoyos"));
		// A yoyo in the slot at f_35977_, then in offhand slot 0, each stop the carried one from
		// drawing; syncInventory lets the client see each change.
		host.player.m_150109_().m_6836_(host.player.m_150109_().f_35977_, held);
		host.syncInventory();
		assertEquals(List.of(), host.render(), "yoyo in main hand");
		host.player.m_150109_().m_6836_(host.player.m_150109_().f_35977_, ItemStack.f_41583_);
		host.player.m_150109_().f_35976_.set(0, held);
		host.syncInventory();
		assertEquals(List.of(), host.render(), "yoyo in offhand");
		host.player.m_150109_().f_35976_.set(0, ItemStack.f_41583_);
		host.syncInventory();
		assertEquals(1, host.render().size());

		// Changing only the client copy is enough because rendering reads the client variables; an
		// empty or unknown location draws nothing.
		for (String location : new String[] {"", "nowhere"}) {
			vars(host.client()).bug_render_location = location;
			assertEquals(List.of(), host.render(), "location \"" + location + "\"");
		}
	}

	@Test
	void debugModeDrawsWithTuningValuesAndShowsThemEvery40Ticks() {
		carryYoyo("lefthip");
		for (String line : new String[] {"enable true", "x 0.5", "y 1.25", "z -0.3", "yaw 90", "pitch 30", "roll 45", "scale 2"})
			assertTrue(host.command("/debuglocationoffset " + line).success(), line);
		// Expected pose: translate, then yaw about Y, pitch about X, roll about Z, then scale;
		// matrix products do not commute, so the renderer must use this order.
		Matrix4f expected = new Matrix4f().translate(0.5f, 1.25f, -0.3f).rotateY(Math.toRadians(90f))
				.rotateX(Math.toRadians(30f)).rotateZ(Math.toRadians(45f)).scale(2f);
		assertTrue(host.render().get(0).pose().equals(expected, EPS));

		// The count must not already be a multiple of 40 and the action bar must be empty, so the
		// later message can only come from reaching the next multiple.
		assertNotEquals(0, host.client().f_19797_ % 40);
		assertEquals(List.of(), host.client().actionBar);
		// Ticks exactly to the next multiple of 40, for example 39 ticks from 41 to reach 80.
		host.tick(40 - host.client().f_19797_ % 40);
		host.render();
		assertEquals(1, host.client().actionBar.size());
		assertTrue(host.client().actionBar.get(0).getString().contains("x:0.50f, y:1.25f, z:-0.30f, yaw:90f, pitch:30f, roll:45f, scale:2.00f"),
				host.client().actionBar.get(0).getString());
	}

	@Test
	void turtleShieldOnHeadFollowsHeadPitch() {
		vars(host.player).turtle_render_location = "head";
		host.player.m_150109_().m_6836_(9, enchanted("test:turtle_shields", "forge:turtle_shields"));
		syncTick();
		Set<Vector3f> places = new HashSet<>();
		// Three pitches must give three different translations, so the head location follows the
		// head's pitch.
		for (float pitch : new float[] {0f, -60f, 60f}) {
			host.client().m_146926_(pitch);
			places.add(at(host.render().get(0)));
		}
		assertEquals(3, places.size(), places.toString());
	}
}
