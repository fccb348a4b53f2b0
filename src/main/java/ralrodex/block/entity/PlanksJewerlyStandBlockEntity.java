package ralrodex.block.entity;

import io.netty.buffer.Unpooled;

import ralrodex.world.inventory.JewerlyStandGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The nine-slot inventory shared by every wood's stand. Each wood only supplies its own block
 * entity type and display name.
 */
public abstract class PlanksJewerlyStandBlockEntity extends RandomizableContainerBlockEntity {
	private final String name;
	/**
	 * Nine slots, all empty at first. Loading rebuilds the list at whatever size m_6643_ reports.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);

	protected PlanksJewerlyStandBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state, String name) {
		super(type, position, state);
		this.name = name;
	}

	/**
	 * Loads into a fresh list, so slots missing from the tag come back empty instead of keeping
	 * their old stacks.
	 */
	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Writes every slot into the same tag that the loader reads back.
		ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public int m_6643_() {
		// The size follows the current list, so a list handed to m_6520_ sets the slot count.
		return this.stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// Stops at the first filled slot. A list with every slot empty counts as empty.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		// Literal text from the constructor, not a translation key.
		return Component.m_237113_(this.name);
	}

	/**
	 * The buffer carries only this stand's position, the same data the client menu reads.
	 */
	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new JewerlyStandGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	@Override
	public NonNullList<ItemStack> m_7086_() {
		// Returns the live list itself, so edits to it change the stand's contents.
		return this.stacks;
	}

	@Override
	public void m_6520_(NonNullList<ItemStack> stacks) {
		// Takes the caller's list as is, size included, without copying it.
		this.stacks = stacks;
	}
}
