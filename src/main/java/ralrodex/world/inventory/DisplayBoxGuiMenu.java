/*
 * Display box menu built on LocationGuiMenu, so it has no slots and its shift-click moves nothing.
 */
package ralrodex.world.inventory;

import java.util.HashMap;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class DisplayBoxGuiMenu extends LocationGuiMenu {
	/**
	 * Static, so every instance of this menu class sees one map.
	 */
	public static final HashMap<String, Object> guistate = new HashMap<>();

	public DisplayBoxGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.DISPLAY_BOX_GUI.get(), id, inv, extraData);
	}
}
