/*
 * Peacock location menu with no slots, of the PEACOCK_LOCATION_GUI type, built on LocationGuiMenu.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class PeacockLocationGuiMenu extends LocationGuiMenu {
	/**
	 * Static, so all instances of this class share it.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();

	public PeacockLocationGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.PEACOCK_LOCATION_GUI.get(), id, inv, extraData);
	}
}
