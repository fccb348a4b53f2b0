/*
 * Cat weapon location menu: a LocationGuiMenu of type CAT_WEAPON_LOCATION_GUI that holds no slots.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class CatWeaponLocationGuiMenu extends LocationGuiMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();

	/**
	 * The superclass reads x, y and z from extraData only when extraData is non-null.
	 */
	public CatWeaponLocationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.CAT_WEAPON_LOCATION_GUI.get(), id, inv, extraData);
	}
}
