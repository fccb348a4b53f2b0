/*
 * Fox weapon location menu: a slotless LocationGuiMenu of the FOX_WEAPON_LOCATION_GUI type.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class FoxWeaponLocationGuiMenu extends LocationGuiMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();

	/**
	 * Without extraData the stored position stays at 0, 0, 0.
	 */
	public FoxWeaponLocationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.FOX_WEAPON_LOCATION_GUI.get(), id, inv, extraData);
	}
}
