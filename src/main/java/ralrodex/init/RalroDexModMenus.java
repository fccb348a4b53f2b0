/*
 * Declares the mod's menu types through one Forge deferred register under the namespace
 * "miracle_stone_addon_ave", one entry per container screen: a jewelry stand, a display box and
 * seven weapon-location pickers. Each field is a lazy handle, and its get() resolves only after
 * REGISTRY has been attached to the mod event bus and the menu registry event has fired. The
 * client screen bindings read these handles during client setup.
 */
package ralrodex.init;

import ralrodex.world.inventory.BeeWeaponLocationSetMenu;
import ralrodex.world.inventory.ButterflyWeaponLocationGuiMenu;
import ralrodex.world.inventory.CatWeaponLocationGuiMenu;
import ralrodex.world.inventory.DisplayBoxGuiMenu;
import ralrodex.world.inventory.FoxWeaponLocationGuiMenu;
import ralrodex.world.inventory.JewerlyStandGuiMenu;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;
import ralrodex.world.inventory.PeacockLocationGuiMenu;
import ralrodex.world.inventory.TurtleWeaponLocationGuiMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RalroDexModMenus {
	/**
	 * The namespace string here, not the package name, becomes the prefix of every registered id,
	 * for example "miracle_stone_addon_ave:display_box_gui".
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "miracle_stone_addon_ave");
	/**
	 * IForgeMenuType.create wraps the constructor reference as a factory that also receives the
	 * extra network buffer sent when the menu opens. Each menu class therefore needs a constructor
	 * taking a window id, the player inventory and that buffer, and each registry name must be
	 * unique within this register.
	 */
	public static final RegistryObject<MenuType<JewerlyStandGuiMenu>> JEWERLY_STAND_GUI = REGISTRY.register("jewerly_stand_gui", () -> IForgeMenuType.create(JewerlyStandGuiMenu::new));
	public static final RegistryObject<MenuType<DisplayBoxGuiMenu>> DISPLAY_BOX_GUI = REGISTRY.register("display_box_gui", () -> IForgeMenuType.create(DisplayBoxGuiMenu::new));
	public static final RegistryObject<MenuType<LadybugWeaponLocationSetMenu>> LADYBUG_WEAPON_LOCATION_SET = REGISTRY.register("ladybug_weapon_location_set", () -> IForgeMenuType.create(LadybugWeaponLocationSetMenu::new));
	public static final RegistryObject<MenuType<CatWeaponLocationGuiMenu>> CAT_WEAPON_LOCATION_GUI = REGISTRY.register("cat_weapon_location_gui", () -> IForgeMenuType.create(CatWeaponLocationGuiMenu::new));
	public static final RegistryObject<MenuType<ButterflyWeaponLocationGuiMenu>> BUTTERFLY_WEAPON_LOCATION_GUI = REGISTRY.register("butterfly_weapon_location_gui", () -> IForgeMenuType.create(ButterflyWeaponLocationGuiMenu::new));
	public static final RegistryObject<MenuType<FoxWeaponLocationGuiMenu>> FOX_WEAPON_LOCATION_GUI = REGISTRY.register("fox_weapon_location_gui", () -> IForgeMenuType.create(FoxWeaponLocationGuiMenu::new));
	public static final RegistryObject<MenuType<BeeWeaponLocationSetMenu>> BEE_WEAPON_LOCATION_SET = REGISTRY.register("bee_weapon_location_set", () -> IForgeMenuType.create(BeeWeaponLocationSetMenu::new));
	public static final RegistryObject<MenuType<TurtleWeaponLocationGuiMenu>> TURTLE_WEAPON_LOCATION_GUI = REGISTRY.register("turtle_weapon_location_gui", () -> IForgeMenuType.create(TurtleWeaponLocationGuiMenu::new));
	public static final RegistryObject<MenuType<PeacockLocationGuiMenu>> PEACOCK_LOCATION_GUI = REGISTRY.register("peacock_location_gui", () -> IForgeMenuType.create(PeacockLocationGuiMenu::new));
}
