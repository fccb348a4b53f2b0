// Stand-in for the host (Minecraft 1.20.1): a player's 36 main, 4 armour and 1 offhand slots.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public ItemStack m_36056_() {
		// The selection is not range-checked, while the game gives the empty stack outside the
		// hotbar.
		return f_35974_.get(f_35977_);
	}

	private NonNullList<ItemStack> compartment(int[] slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot[0] < list.size())
				return list;
			slot[0] -= list.size();
		}
		return null;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public boolean m_7983_() {
		return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_));
	}

	@Override
	public ItemStack m_8020_(int slot) {
		int[] s = {slot};
		NonNullList<ItemStack> list = compartment(s);
		return list == null ? ItemStack.f_41583_ : list.get(s[0]);
	}

	@Override
	public ItemStack m_7407_(int slot, int amount) {
		int[] s = {slot};
		NonNullList<ItemStack> list = compartment(s);
		return list == null ? ItemStack.f_41583_ : ContainerHelper.m_18969_(list, s[0], amount);
	}

	@Override
	public ItemStack m_8016_(int slot) {
		int[] s = {slot};
		NonNullList<ItemStack> list = compartment(s);
		return list == null ? ItemStack.f_41583_ : ContainerHelper.m_18966_(list, s[0]);
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		int[] s = {slot};
		NonNullList<ItemStack> list = compartment(s);
		if (list != null)
			list.set(s[0], stack);
	}

	@Override
	public void m_6596_() {
	}

	@Override
	public boolean m_6542_(Player player) {
		// This is always true, while the game refuses removed players and those over 8 blocks
		// away.
		return true;
	}
}
