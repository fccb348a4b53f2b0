/*
 * Starts the mod once in a Host and checks what it registered. For each of the nine woods, the
 * block, a block item placing it and a block entity type that accepts its default state must share
 * one id. Each of the nine menu types needs a bound screen, each listed message class must be
 * registered with the packet handler, and both mod commands must sit at the dispatcher root.
 */
package ralrodex;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ralrodex.network.BeeWeaponLocationSetButtonMessage;
import ralrodex.network.ButterflyWeaponLocationGuiButtonMessage;
import ralrodex.network.CatWeaponLocationGuiButtonMessage;
import ralrodex.network.FoxWeaponLocationGuiButtonMessage;
import ralrodex.network.LadybugWeaponLocationSetButtonMessage;
import ralrodex.network.PeacockLocationGuiButtonMessage;
import ralrodex.network.RalroDexModVariables;
import ralrodex.network.TurtleWeaponLocationGuiButtonMessage;
import standin.Host;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

class ModStartTest {
	/**
	 * Ids are the wood plus _planks_jewerly_stand, for example dark_oak_planks_jewerly_stand.
	 */
	private static final List<String> WOODS = List.of("oak", "spruce", "dark_oak", "acacia", "jungle", "mangrove", "bamboo", "crimson", "warped");
	private static final List<String> MENUS = List.of("jewerly_stand_gui", "display_box_gui", "ladybug_weapon_location_set", "cat_weapon_location_gui",
			"butterfly_weapon_location_gui", "fox_weapon_location_gui", "bee_weapon_location_set", "turtle_weapon_location_gui", "peacock_location_gui");
	private static final List<Class<?>> MESSAGES = List.of(LadybugWeaponLocationSetButtonMessage.class, CatWeaponLocationGuiButtonMessage.class,
			ButterflyWeaponLocationGuiButtonMessage.class, FoxWeaponLocationGuiButtonMessage.class, BeeWeaponLocationSetButtonMessage.class,
			TurtleWeaponLocationGuiButtonMessage.class, PeacockLocationGuiButtonMessage.class, RalroDexModVariables.SavedDataSyncMessage.class,
			RalroDexModVariables.PlayerVariablesSyncMessage.class);

	@Test
	void startRegistersEveryEntryMessageAndCommandAndBindsEveryScreen() {
		Host host = Host.start();
		for (String wood : WOODS) {
			ResourceLocation id = new ResourceLocation(RalroDexMod.MODID, wood + "_planks_jewerly_stand");
			Block block = ForgeRegistries.BLOCKS.getValue(id);
			assertNotNull(block, "block " + id);
			// The pattern binds item only when the lookup is a BlockItem, and && skips the block
			// check otherwise.
			assertTrue(ForgeRegistries.ITEMS.getValue(id) instanceof BlockItem item && item.m_40614_() == block, "block item " + id);
			// The block entity type is looked up under the same id as the block.
			assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id).m_155262_(block.m_49966_()), "block entity type " + id);
		}
		for (String menu : MENUS) {
			MenuType<?> type = ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation(RalroDexMod.MODID, menu));
			assertNotNull(type, "menu " + menu);
			// A registered menu type with no bound screen fails here, naming the menu.
			assertTrue(MenuScreens.isBound(type), "screen for " + menu);
		}
		for (Class<?> message : MESSAGES)
			assertTrue(RalroDexMod.PACKET_HANDLER.isRegistered(message), message.getSimpleName());
		// containsAll checks only these two names, so other root commands may exist too.
		assertTrue(host.server.dispatcher.getRoot().getChildren().keySet().containsAll(List.of("debuglocationoffset", "weaponlocation")));
	}
}
