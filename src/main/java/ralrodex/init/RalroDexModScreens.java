/*
 * Binds each menu type registered in RalroDexModMenus to the screen class that draws it on the
 * client. The class subscribes on the mod bus for the client distribution only, so clientLoad runs
 * once at client setup and never on a dedicated server. All nine pairings are queued together and
 * run after registration, which is why the menu handles can be resolved with get() here.
 */
package ralrodex.init;

import ralrodex.client.gui.BeeWeaponLocationSetScreen;
import ralrodex.client.gui.ButterflyWeaponLocationGuiScreen;
import ralrodex.client.gui.CatWeaponLocationGuiScreen;
import ralrodex.client.gui.DisplayBoxGuiScreen;
import ralrodex.client.gui.FoxWeaponLocationGuiScreen;
import ralrodex.client.gui.JewerlyStandGuiScreen;
import ralrodex.client.gui.LadybugWeaponLocationSetScreen;
import ralrodex.client.gui.PeacockLocationGuiScreen;
import ralrodex.client.gui.TurtleWeaponLocationGuiScreen;
import ralrodex.world.inventory.BeeWeaponLocationSetMenu;
import ralrodex.world.inventory.ButterflyWeaponLocationGuiMenu;
import ralrodex.world.inventory.CatWeaponLocationGuiMenu;
import ralrodex.world.inventory.DisplayBoxGuiMenu;
import ralrodex.world.inventory.FoxWeaponLocationGuiMenu;
import ralrodex.world.inventory.JewerlyStandGuiMenu;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;
import ralrodex.world.inventory.PeacockLocationGuiMenu;
import ralrodex.world.inventory.TurtleWeaponLocationGuiMenu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RalroDexModScreens {
	/**
	 * This is a static handler for the client-setup lifecycle event; it needs no instance because
	 * the annotation registers the class itself.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the block so it runs on the main thread after the parallel setup
		// stage, not on a setup worker thread.
		event.enqueueWork(() -> {
			// The explicit type arguments tie each menu class to its screen class, so a
			// constructor reference whose screen expects a different menu type fails to compile.
			// Adding a menu means adding both a registry entry and a pairing here.
			MenuScreens.<JewerlyStandGuiMenu, JewerlyStandGuiScreen>m_96206_(RalroDexModMenus.JEWERLY_STAND_GUI.get(),
					(JewerlyStandGuiScreen::new));
			MenuScreens.<DisplayBoxGuiMenu, DisplayBoxGuiScreen>m_96206_(RalroDexModMenus.DISPLAY_BOX_GUI.get(),
					(DisplayBoxGuiScreen::new));
			MenuScreens.<LadybugWeaponLocationSetMenu, LadybugWeaponLocationSetScreen>m_96206_(RalroDexModMenus.LADYBUG_WEAPON_LOCATION_SET.get(),
					(LadybugWeaponLocationSetScreen::new));
			MenuScreens.<CatWeaponLocationGuiMenu, CatWeaponLocationGuiScreen>m_96206_(RalroDexModMenus.CAT_WEAPON_LOCATION_GUI.get(),
					(CatWeaponLocationGuiScreen::new));
			MenuScreens.<ButterflyWeaponLocationGuiMenu, ButterflyWeaponLocationGuiScreen>m_96206_(RalroDexModMenus.BUTTERFLY_WEAPON_LOCATION_GUI.get(),
					(ButterflyWeaponLocationGuiScreen::new));
			MenuScreens.<FoxWeaponLocationGuiMenu, FoxWeaponLocationGuiScreen>m_96206_(RalroDexModMenus.FOX_WEAPON_LOCATION_GUI.get(),
					(FoxWeaponLocationGuiScreen::new));
			MenuScreens.<BeeWeaponLocationSetMenu, BeeWeaponLocationSetScreen>m_96206_(RalroDexModMenus.BEE_WEAPON_LOCATION_SET.get(),
					(BeeWeaponLocationSetScreen::new));
			MenuScreens.<TurtleWeaponLocationGuiMenu, TurtleWeaponLocationGuiScreen>m_96206_(RalroDexModMenus.TURTLE_WEAPON_LOCATION_GUI.get(),
					(TurtleWeaponLocationGuiScreen::new));
			MenuScreens.<PeacockLocationGuiMenu, PeacockLocationGuiScreen>m_96206_(RalroDexModMenus.PEACOCK_LOCATION_GUI.get(),
					(PeacockLocationGuiScreen::new));
		});
	}
}
