/*
 * Client-side screen over a LadybugWeaponLocationSetMenu that draws bug.png and six buttons. The
 * constructor takes world, x, y, z and player from the menu. Each click sends a
 * LadybugWeaponLocationSetButtonMessage carrying the button's index 0 to 5, the copied x, y, z and
 * the static textstate to the server. It then calls the same class's handleButtonAction locally
 * with the copied player, so the two sides receive matching arguments. Every button is also
 * published in the menu's static guistate map under "button:" plus its field name.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.LadybugWeaponLocationSetButtonMessage;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LadybugWeaponLocationSetScreen extends AbstractContainerScreen<LadybugWeaponLocationSetMenu> {
	/**
	 * This holds the same map as LadybugWeaponLocationSetMenu.guistate, so the six button entries
	 * written below are reachable through the menu class after this screen builds them.
	 */
	private final static HashMap<String, Object> guistate = LadybugWeaponLocationSetMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static and shared by every instance; the map reference goes into each of the six button
	 * messages.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_left_hip;
	Button button_right_hip;
	Button button_center;
	Button button_left;
	Button button_right;
	Button button_disable;

	public LadybugWeaponLocationSetScreen(LadybugWeaponLocationSetMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after the superclass constructor, so these values hold; the disable button at y
		// offset 168 lies 2 pixels past this 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Anything drawn by m_280273_ ends up under the superclass output, and anything drawn by
		// m_280072_ ends up over it.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset to opaque white and blending is enabled so the texture's
		// transparency shows; blending is disabled again right after the draw.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// This screen offsets its texture by 6 and 2 pixels rather than 8 and 0, so it spans x
		// offsets 6 to 161 and y offsets 2 to 168.
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/bug.png"), this.f_97735_ + 6, this.f_97736_ + 2, 0, 0, 155, 166, 155, 166);
    RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed and returns true without reaching the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty body replaces the superclass hook, so nothing is drawn by it.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	@Override
	public void m_7856_() {
		// Six buttons are rebuilt on every call at offsets from the current f_97735_ and f_97736_,
		// overwriting the previous guistate entries.
		super.m_7856_();
		// Index 0, spanning x offsets 90 to 156 at y offset 89; the packet is sent before the
		// local handler runs with the same index.
		this.button_left_hip = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_left_hip"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(0, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 90, this.f_97736_ + 89, 66, 20).m_253136_();
		guistate.put("button:button_left_hip", this.button_left_hip);
		this.m_142416_(this.button_left_hip);
		// Index 1, spanning x offsets 11 to 82 at y offset 88, one pixel higher than
		// button_left_hip.
		this.button_right_hip = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_right_hip"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(1, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 88, 72, 20).m_253136_();
		guistate.put("button:button_right_hip", this.button_right_hip);
		this.m_142416_(this.button_right_hip);
		// Index 2, spanning x offsets 55 to 110 near the top at y offset 5.
		this.button_center = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_center"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(2, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 5, 56, 20).m_253136_();
		guistate.put("button:button_center", this.button_center);
		this.m_142416_(this.button_center);
		// Index 3, spanning x offsets 110 to 155 at y offset 32, on the right half opposite
		// button_right.
		this.button_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(3, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 110, this.f_97736_ + 32, 46, 20).m_253136_();
		guistate.put("button:button_left", this.button_left);
		this.m_142416_(this.button_left);
		// Index 4, spanning x offsets 10 to 60 at y offset 32.
		this.button_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(4, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 10, this.f_97736_ + 32, 51, 20).m_253136_();
		guistate.put("button:button_right", this.button_right);
		this.m_142416_(this.button_right);
		// Index 5 at y offset 168, which is where the texture drawn from y offset 2 with height
		// 166 ends, so the button sits just below the image.
		this.button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.ladybug_weapon_location_set.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new LadybugWeaponLocationSetButtonMessage(5, x, y, z, textstate));
			LadybugWeaponLocationSetButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 57, this.f_97736_ + 168, 61, 20).m_253136_();
		guistate.put("button:button_disable", this.button_disable);
		this.m_142416_(this.button_disable);
	}
}
