/*
 * Bee weapon location menu: a slotless LocationGuiMenu opened with the BEE_WEAPON_LOCATION_SET
 * menu type.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class BeeWeaponLocationSetMenu extends LocationGuiMenu {
	/**
	 * Static, so one map is shared by every instance of this menu class.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();

	public BeeWeaponLocationSetMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.BEE_WEAPON_LOCATION_SET.get(), id, inv, extraData);
	}
}
