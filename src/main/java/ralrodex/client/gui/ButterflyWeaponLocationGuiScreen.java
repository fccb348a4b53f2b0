/*
 * Draws the butterfly weapon location screen with three buttons: index 0 (left), 1 (right) and 2
 * (disable). Each click sends a ButterflyWeaponLocationGuiButtonMessage to the server carrying its
 * index, the menu's x, y, z and the static textstate map, then calls handleButtonAction locally
 * with the same values. Position and player come from the menu when the screen is built. Each
 * m_7856_ call rebuilds the buttons and stores them in the menu's static guistate map.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.ButterflyWeaponLocationGuiButtonMessage;
import ralrodex.world.inventory.ButterflyWeaponLocationGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ButterflyWeaponLocationGuiScreen extends AbstractContainerScreen<ButterflyWeaponLocationGuiMenu> {
	/**
	 * Shared with ButterflyWeaponLocationGuiMenu.guistate, so the buttons put here can be reached
	 * through the menu class, and they are replaced on each m_7856_ call.
	 */
	private final static HashMap<String, Object> guistate = ButterflyWeaponLocationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Never written in this class, so all messages share this one static map.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_left;
	Button button_right;
	Button button_disable;

	public ButterflyWeaponLocationGuiScreen(ButterflyWeaponLocationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 size is wider than the 155-wide butterfly texture, which is drawn 8
		// pixels in from the left edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/butterfly.png"), this.f_97735_ + 8,
				this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is GLFW's escape key. It is handled through the client player and returns true, so
		// the parent never receives it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		button_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.butterfly_weapon_location_gui.button_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new ButterflyWeaponLocationGuiButtonMessage(0, x, y, z, textstate));
			ButterflyWeaponLocationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 21, 46, 20).m_253136_();
		guistate.put("button:button_left", button_left);
		this.m_142416_(button_left);
		// The left button sits at offset 109 and this one at 15, so index 1 is the button drawn
		// further left.
		button_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.butterfly_weapon_location_gui.button_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new ButterflyWeaponLocationGuiButtonMessage(1, x, y, z, textstate));
			ButterflyWeaponLocationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 21, 51, 20).m_253136_();
		guistate.put("button:button_right", button_right);
		this.m_142416_(button_right);
		// Top offset 166 puts this button right at the bottom edge of the 166-pixel height.
		button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.butterfly_weapon_location_gui.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new ButterflyWeaponLocationGuiButtonMessage(2, x, y, z, textstate));
			ButterflyWeaponLocationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 166, 61, 20).m_253136_();
		guistate.put("button:button_disable", button_disable);
		this.m_142416_(button_disable);
	}
}
