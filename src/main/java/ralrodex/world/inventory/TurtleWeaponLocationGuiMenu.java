/*
 * Turtle weapon location menu: a slotless LocationGuiMenu of the TURTLE_WEAPON_LOCATION_GUI type.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class TurtleWeaponLocationGuiMenu extends LocationGuiMenu {
	public static final HashMap<String, Object> guistate = new HashMap<>();

	/**
	 * The superclass keeps the opener and reads the block position from extraData when present.
	 */
	public TurtleWeaponLocationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.TURTLE_WEAPON_LOCATION_GUI.get(), id, inv, extraData);
	}
}
