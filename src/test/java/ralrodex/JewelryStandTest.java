/*
 * Places jewelry stand blocks in a Host world, opens them and checks the whole path from block to
 * menu to storage. The tests cover the menu's 45 slots, with 0 to 8 on the stand's block entity
 * and the rest on the player inventory. They also check that contents stay after the screen closes
 * and through a save and load, shift-click in both directions, the comparator signal, drops on
 * breaking, and each of the other eight woods.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ralrodex.block.entity.*;
import ralrodex.client.gui.JewerlyStandGuiScreen;
import ralrodex.init.RalroDexModBlockEntities;
import ralrodex.init.RalroDexModBlocks;
import ralrodex.world.inventory.JewerlyStandGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

public class JewelryStandTest {
	/**
	 * The oak tests use this spot; the wood loop steps x along the same row so stands never
	 * overlap.
	 */
	private static final BlockPos POS = new BlockPos(0, 0, -1);
	private static final Item RING = Host.item("test:ring"), NECKLACE = Host.item("test:necklace");
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	/**
	 * Placing and then using the block opens its menu; the block entity is cast to Container, so
	 * one that is not a Container throws here.
	 */
	private Container oakStand() {
		host.place(POS, RalroDexModBlocks.OAK_PLANKS_JEWERLY_STAND.get());
		host.use(POS);
		return (Container) host.level().m_7702_(POS);
	}

	/**
	 * Compares item identity and count only, not tag data.
	 */
	private static void assertHolds(Item item, int count, ItemStack stack) {
		assertSame(item, stack.m_41720_());
		assertEquals(count, stack.m_41613_());
	}

	@Test
	void placedFacingNorthFacesSouthAndOpensWithStandAndInventorySlots() {
		host.player.m_146922_(180f);
		BlockState state = host.place(POS, RalroDexModBlocks.OAK_PLANKS_JEWERLY_STAND.get());
		// With the rotation set to 180 before placing, the facing property must come out SOUTH.
		assertEquals(Direction.SOUTH, state.m_61143_(HorizontalDirectionalBlock.f_54117_));
		host.use(POS);
		Object stand = host.level().m_7702_(POS);
		// Both player objects get the menu, and slots 8 and 9 sit on either side of the
		// stand-to-inventory split that shift-click uses.
		for (Player player : List.of(host.player, host.client())) {
			var menu = assertInstanceOf(JewerlyStandGuiMenu.class, player.f_36096_);
			assertEquals(45, menu.f_38839_.size());
			// The slot's container is the stand block entity itself, not the menu's fallback
			// container.
			assertSame(stand, menu.f_38839_.get(8).f_40218_);
			assertSame(player.m_150109_(), menu.f_38839_.get(9).f_40218_);
		}
		assertInstanceOf(JewerlyStandGuiScreen.class, host.minecraft.f_91080_);
		assertEquals("Oak Jewerly Stand", host.minecraft.f_91080_.m_96636_().getString());
		GuiGraphics graphics = new GuiGraphics();
		host.minecraft.f_91080_.m_88315_(graphics, 0, 0, 0);
		// The screen must draw some texture and record none as missing.
		assertFalse(graphics.blitted.isEmpty());
		assertEquals(List.of(), graphics.missing);
	}

	@Test
	void contentsStayInTheStandAndSurviveSaveAndLoad() {
		Container stand = oakStand();
		host.player.f_36096_.f_38839_.get(0).m_5852_(new ItemStack(RING, 1));
		// Menu slot 4 is col 1 plus row 1 times 3, so it maps to stand index 4.
		host.player.f_36096_.f_38839_.get(4).m_5852_(new ItemStack(NECKLACE, 3));
		// Key 256 is Escape; closing the screen must leave both stacks in the stand.
		host.minecraft.f_91080_.m_7933_(256, 0, 0);
		assertHolds(RING, 1, stand.m_8020_(0));
		assertHolds(NECKLACE, 3, stand.m_8020_(4));
		// Round trip: save to a tag, build a new block entity of the same type at the same
		// position and state, and load the tag into it.
		var tag = ((PlanksJewerlyStandBlockEntity) stand).m_187482_();
		BlockEntityType<?> type = RalroDexModBlockEntities.OAK_PLANKS_JEWERLY_STAND.get();
		Container loaded = (Container) type.m_155264_(POS, host.level().m_8055_(POS));
		((PlanksJewerlyStandBlockEntity) loaded).m_142466_(tag);
		assertHolds(RING, 1, loaded.m_8020_(0));
		assertHolds(NECKLACE, 3, loaded.m_8020_(4));
		// Exactly two of the nine slots hold items, so loading adds nothing.
		assertEquals(2, IntStream.range(0, 9).filter(i -> !loaded.m_8020_(i).m_41619_()).count());
	}

	@Test
	void shiftClickMovesAStackOutOfTheStandAndBack() {
		Container stand = oakStand();
		stand.m_6836_(0, new ItemStack(RING, 5));
		var menu = host.player.f_36096_;
		// Shift-click from stand slot 0 fills 9 to 44 starting from the end, so the loop looks for
		// whichever inventory slot took the stack.
		menu.m_7648_(host.player, 0);
		assertTrue(stand.m_7983_());
		int back = -1;
		for (int i = 9; i < 45; i++)
			if (!menu.f_38839_.get(i).m_7993_().m_41619_())
				back = i;
		assertHolds(RING, 5, menu.f_38839_.get(back).m_7993_());
		// Going back, the stack lands in the first empty stand slot, index 0, and leaves its
		// inventory slot empty.
		menu.m_7648_(host.player, back);
		assertHolds(RING, 5, stand.m_8020_(0));
		assertTrue(menu.f_38839_.get(back).m_7993_().m_41619_());
	}

	@Test
	void comparatorSignalFollowsTheFill() {
		Container stand = oakStand();
		Block block = RalroDexModBlocks.OAK_PLANKS_JEWERLY_STAND.get();
		BlockState state = host.level().m_8055_(POS);
		// Empty gives 0, a single ring already gives 1, and nine stacks of 64 give the full 15.
		assertEquals(0, block.m_6782_(state, host.level(), POS));
		stand.m_6836_(0, new ItemStack(RING, 1));
		assertEquals(1, block.m_6782_(state, host.level(), POS));
		for (int i = 0; i < 9; i++)
			stand.m_6836_(i, new ItemStack(RING, 64));
		assertEquals(15, block.m_6782_(state, host.level(), POS));
	}

	@Test
	void breakingTheStandDropsExactlyWhatItHeld() {
		Container stand = oakStand();
		stand.m_6836_(2, new ItemStack(RING, 1));
		stand.m_6836_(7, new ItemStack(NECKLACE, 3));
		// Drops come in slot order, 2 then 7, and the block entity is gone afterward.
		host.breakBlock(POS);
		List<ItemStack> drops = host.level().droppedItems;
		assertEquals(2, drops.size());
		assertHolds(RING, 1, drops.get(0));
		assertHolds(NECKLACE, 3, drops.get(1));
		assertNull(host.level().m_7702_(POS));
	}

	@Test
	@SuppressWarnings("unchecked")
	void eachOtherWoodOpensWithItsOwnTitleAndBlockEntity() {
		// Each row holds the block, the expected title, the block entity class and the block
		// entity type.
		Object[][] woods = {
				{RalroDexModBlocks.SPRUCE_PLANKS_JEWERLY_STAND, "Spruce Jewerly Stand", SprucePlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.SPRUCE_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.DARK_OAK_PLANKS_JEWERLY_STAND, "Dark Oak Jewerly Stand", DarkOakPlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.DARK_OAK_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.ACACIA_PLANKS_JEWERLY_STAND, "Acacia Jewerly Stand", AcaciaPlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.ACACIA_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.JUNGLE_PLANKS_JEWERLY_STAND, "Jungle Jewerly Stand", JunglePlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.JUNGLE_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.MANGROVE_PLANKS_JEWERLY_STAND, "Mangrove Jewerly Stand", MangrovePlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.MANGROVE_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.BAMBOO_PLANKS_JEWERLY_STAND, "Bamboo Jewerly Stand", BambooPlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.BAMBOO_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.CRIMSON_PLANKS_JEWERLY_STAND, "Crimson Jewerly Stand", CrimsonPlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.CRIMSON_PLANKS_JEWERLY_STAND},
				{RalroDexModBlocks.WARPED_PLANKS_JEWERLY_STAND, "Warped Jewerly Stand", WarpedPlanksJewerlyStandBlockEntity.class, RalroDexModBlockEntities.WARPED_PLANKS_JEWERLY_STAND}};
		int x = 0;
		for (Object[] wood : woods) {
			BlockPos pos = new BlockPos(x++, 0, -1);
			host.place(pos, ((RegistryObject<Block>) wood[0]).get());
			host.use(pos);
			var stand = host.level().m_7702_(pos);
			assertEquals(wood[1], host.minecraft.f_91080_.m_96636_().getString());
			assertSame(wood[2], stand.getClass(), (String) wood[1]);
			assertSame(((RegistryObject<?>) wood[3]).get(), stand.m_58903_(), (String) wood[1]);
			// The opened menu's slot 0 sits on this wood's own stand.
			assertSame(stand, host.player.f_36096_.f_38839_.get(0).f_40218_, (String) wood[1]);
		}
	}
}
