// Stand-in for the host (Minecraft 1.20.1): a player with inventory, open menu and the messages shown to it (recorded for reading).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final String name;
	public AbstractContainerMenu f_36096_;
	public final List<Component> chat = new ArrayList<>();
	public final List<Component> actionBar = new ArrayList<>();

	protected Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public ItemStack m_21205_() {
		return inventory.m_36056_();
	}

	public ItemStack m_21206_() {
		return inventory.f_35976_.get(0);
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	/**
	 * Messages are recorded here, while the game's base player shows nothing.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		(actionBar ? this.actionBar : this.chat).add(message);
	}

	public void m_6915_() {
		doCloseContainer();
	}

	public void doCloseContainer() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		// The menu is set to null here, while the game falls back to the player's own inventory
		// menu.
		f_36096_ = null;
	}
}
