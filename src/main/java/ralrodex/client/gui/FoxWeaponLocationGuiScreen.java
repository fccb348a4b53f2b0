/*
 * Client-side screen over a FoxWeaponLocationGuiMenu that draws fox.png and three buttons. The
 * constructor copies position and player from the menu. Each click sends a
 * FoxWeaponLocationGuiButtonMessage with the button's index, the copied x, y, z and the static
 * textstate to the server, then runs FoxWeaponLocationGuiButtonMessage.handleButtonAction with the
 * same values and the copied player on the client. Built buttons are also stored in the menu's
 * static guistate map under "button:" keys.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.FoxWeaponLocationGuiButtonMessage;
import ralrodex.world.inventory.FoxWeaponLocationGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FoxWeaponLocationGuiScreen extends AbstractContainerScreen<FoxWeaponLocationGuiMenu> {
	/**
	 * This is a shared reference to FoxWeaponLocationGuiMenu.guistate, not a copy, so button
	 * entries written here can be read through the menu class.
	 */
	private final static HashMap<String, Object> guistate = FoxWeaponLocationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * One static map is shared across all instances, and it is passed unchanged into every button
	 * message.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_left;
	Button button_right;
	Button button_disable;

	public FoxWeaponLocationGuiScreen(FoxWeaponLocationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after the superclass constructor, so 176 by 166 is what this screen uses; the
		// disable button is placed at the 166 boundary.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The call order layers m_280273_ output under the superclass drawing and m_280072_ output
		// over it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset and blending enabled before drawing the texture, and blending is
		// turned off again afterwards so later draws are unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/fox.png"), this.f_97735_ + 8, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
    RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Returning true for key code 256 stops the superclass from also handling that key.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty body replaces the superclass hook, so it draws nothing.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	@Override
	public void m_7856_() {
		// New buttons are created on every call and the guistate entries under the same keys are
		// overwritten.
		super.m_7856_();
		// Index 0 here is button_left, unlike the cat screen where 0 is back, so indices are only
		// meaningful within FoxWeaponLocationGuiButtonMessage. Its box spans x offsets 109 to 155.
		this.button_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.fox_weapon_location_gui.button_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new FoxWeaponLocationGuiButtonMessage(0, x, y, z, textstate));
			FoxWeaponLocationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 21, 46, 20).m_253136_();
		guistate.put("button:button_left", this.button_left);
		this.m_142416_(this.button_left);
		// Index 1, spanning x offsets 15 to 66, on the opposite side from button_left.
		this.button_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.fox_weapon_location_gui.button_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new FoxWeaponLocationGuiButtonMessage(1, x, y, z, textstate));
			FoxWeaponLocationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 21, 51, 20).m_253136_();
		guistate.put("button:button_right", this.button_right);
		this.m_142416_(this.button_right);
		// Index 2, spanning x offsets 59 to 120 at y offset 166, directly below the 166-pixel
		// texture.
		this.button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.fox_weapon_location_gui.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new FoxWeaponLocationGuiButtonMessage(2, x, y, z, textstate));
			FoxWeaponLocationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 166, 61, 20).m_253136_();
		guistate.put("button:button_disable", this.button_disable);
		this.m_142416_(this.button_disable);
	}
}
