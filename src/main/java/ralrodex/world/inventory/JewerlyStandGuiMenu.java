package ralrodex.world.inventory;

import ralrodex.init.RalroDexModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Slots 0..8 are the stand's 3x3 grid, 9..35 the player's main inventory and 36..44 the hotbar.
 */
public class JewerlyStandGuiMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Container container;

	public JewerlyStandGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(RalroDexModMenus.JEWERLY_STAND_GUI.get(), id);
		this.entity = inv.f_35978_;
		// The block entity is looked up in the opening player's own level, so each side reads its
		// own world.
		this.world = inv.f_35978_.m_9236_();
		Container stand = null;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			BlockEntity blockEntity = this.world.m_7702_(pos);
			// A block entity at the position that is not a Container is treated like no stand at
			// all.
			if (blockEntity instanceof Container blockContainer)
				stand = blockContainer;
		}
		// With no stand at the position the slots sit over a throwaway container, so the menu
		// still opens but nothing put in is kept.
		this.container = stand != null ? stand : new SimpleContainer(9);
		// Stand slot index is col + row * 3, so 0..8; x runs 62, 80, 98 and y runs 17, 35, 53.
		for (int row = 0; row < 3; ++row)
			for (int col = 0; col < 3; ++col)
				this.m_38897_(new Slot(this.container, col + row * 3, 62 + col * 18, 17 + row * 18));
		// Inventory index col + (row + 1) * 9 starts at 9, skipping the hotbar; row 2, col 8 gives
		// 35.
		for (int row = 0; row < 3; ++row)
			for (int col = 0; col < 9; ++col)
				this.m_38897_(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		// Inventory indices 0..8 become menu slots 36..44, drawn on one row at y 142.
		for (int col = 0; col < 9; ++col)
			this.m_38897_(new Slot(inv, col, 8 + col * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// Validity is decided by the stand itself, or by the throwaway container when there is no
		// stand.
		return this.container.m_6542_(player);
	}

	/**
	 * Shift-click: a stand stack goes to the inventory, filling from the hotbar end first; an
	 * inventory stack goes into the stand. Returns EMPTY when nothing moved, which ends the
	 * caller's repeat loop.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			// The copy is taken before the move, so the count check at the end can tell whether
			// anything left the slot.
			itemstack = itemstack1.m_41777_();
			if (index < 9) {
				// The end index 45 is exclusive, so this range covers every player slot, 9..44.
				if (!this.m_38903_(itemstack1, 9, 45, true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 9, false)) {
				return ItemStack.f_41583_;
			}
			// A fully moved stack leaves the slot cleared; a partial move keeps the remainder in
			// the slot.
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
			// An unchanged count means nothing fitted anywhere.
			if (itemstack1.m_41613_() == itemstack.m_41613_())
				return ItemStack.f_41583_;
		}
		return itemstack;
	}
}
