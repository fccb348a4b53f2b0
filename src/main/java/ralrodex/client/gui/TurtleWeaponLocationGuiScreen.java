/*
 * Client screen for a container menu that draws a turtle picture and four buttons (back, disable,
 * front, head) tied to a block position copied from the menu. Each button sends the server a
 * message with a fixed id from 0 to 3, the position and the text map, then runs the same action at
 * once on the client for the player. Every button built during layout is also stored in the menu's
 * shared static state map.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.TurtleWeaponLocationGuiButtonMessage;
import ralrodex.world.inventory.TurtleWeaponLocationGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TurtleWeaponLocationGuiScreen extends AbstractContainerScreen<TurtleWeaponLocationGuiMenu> {
	/**
	 * Same map object as the menu's static guistate, so entries put here are visible through the
	 * menu class and outlive this screen.
	 */
	private final static HashMap<String, Object> guistate = TurtleWeaponLocationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, and nothing in this screen fills it; every button message carries this same map.
	 */
	private final static HashMap<String, String> textstate = new HashMap<>();
	Button button_back;
	Button button_disable;
	Button button_front;
	Button button_head;

	public TurtleWeaponLocationGuiScreen(TurtleWeaponLocationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel is 176 by 166 pixels; the origin fields f_97735_ and f_97736_ are added to every
		// draw and button position below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * Draw order sets layering: the call before super paints under the container contents, and the
	 * call after paints over them.
	 */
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
		// The 155 by 166 texture is drawn at left+8, so it covers columns 8 to 163 of the 176-wide
		// panel and its full height.
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/turtle.png"), this.f_97735_ + 8,
				this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);

		// Blending is switched off again so it does not carry into later drawing.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Empty body, so nothing is drawn in the label pass over the picture.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	/**
	 * Runs on every layout, including after a resize, so buttons are rebuilt and their guistate
	 * entries overwritten with the new instances.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		button_back = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.turtle_weapon_location_gui.button_back"),
				e -> {
					// The server gets id 0, and the next line runs the same action locally, so the
					// effect happens on both sides.
					RalroDexMod.PACKET_HANDLER.sendToServer(new TurtleWeaponLocationGuiButtonMessage(0, x, y, z, textstate));
					TurtleWeaponLocationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 63, this.f_97736_ + 76, 46, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
		button_disable = Button
				.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.turtle_weapon_location_gui.button_disable"), e -> {
					RalroDexMod.PACKET_HANDLER.sendToServer(new TurtleWeaponLocationGuiButtonMessage(1, x, y, z, textstate));
					TurtleWeaponLocationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 166, 61, 20).m_253136_();
		guistate.put("button:button_disable", button_disable);
		this.m_142416_(button_disable);
		button_front = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.turtle_weapon_location_gui.button_front"),
				e -> {
					RalroDexMod.PACKET_HANDLER.sendToServer(new TurtleWeaponLocationGuiButtonMessage(2, x, y, z, textstate));
					TurtleWeaponLocationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 35, 51, 20).m_253136_();
		guistate.put("button:button_front", button_front);
		this.m_142416_(button_front);
		button_head = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.turtle_weapon_location_gui.button_head"),
				e -> {
					RalroDexMod.PACKET_HANDLER.sendToServer(new TurtleWeaponLocationGuiButtonMessage(3, x, y, z, textstate));
					TurtleWeaponLocationGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
				}).m_252987_(this.f_97735_ + 63, this.f_97736_ + 2, 46, 20).m_253136_();
		guistate.put("button:button_head", button_head);
		this.m_142416_(button_head);
	}
}
