/*
 * Client-side screen over a PeacockLocationGuiMenu that draws peacock.png and six buttons. The
 * constructor copies position and player from the menu. Each click sends a
 * PeacockLocationGuiButtonMessage with the button's index 0 to 5, the copied x, y, z and the
 * static textstate to the server. It then immediately runs
 * PeacockLocationGuiButtonMessage.handleButtonAction on the client with the copied player and the
 * same arguments. Every built button is also recorded in the menu's static guistate map under
 * "button:" plus its field name.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.PeacockLocationGuiButtonMessage;
import ralrodex.world.inventory.PeacockLocationGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PeacockLocationGuiScreen extends AbstractContainerScreen<PeacockLocationGuiMenu> {
	/**
	 * This is the same map instance as PeacockLocationGuiMenu.guistate, so entries added below are
	 * shared with the menu class and persist beyond this screen.
	 */
	private final static HashMap<String, Object> guistate = PeacockLocationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * One static map shared across instances and handed to every button message unchanged.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_tail;
	Button button_left;
	Button button_right;
	Button button_back_right;
	Button button_back_left;
	Button button_disable;

	public PeacockLocationGuiScreen(PeacockLocationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Set after the superclass constructor so these values are the ones used; the disable
		// button sits at y offset 167, one past this 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ is drawn first and m_280072_ last, bracketing the superclass drawing.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset and blending enabled for the texture, then blending is
		// disabled after the draw so later rendering is not blended.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The image is drawn 8 pixels right of f_97735_ at f_97736_, covering y offsets 0 to 166.
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/peacock.png"), this.f_97735_ + 8, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
    RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 returns true here, so the superclass never sees it; other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * The empty override means the superclass hook does not run for this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	@Override
	public void m_7856_() {
		// Every call creates fresh buttons at offsets from the current f_97735_ and f_97736_,
		// replacing the guistate entries stored by a previous call.
		super.m_7856_();
		// Index 0, spanning x offsets 64 to 110 at y offset 71, below the other four location
		// buttons.
		this.button_tail = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_tail"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(0, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 64, this.f_97736_ + 71, 46, 20).m_253136_();
		guistate.put("button:button_tail", this.button_tail);
		this.m_142416_(this.button_tail);
		// Index 1, spanning x offsets 87 to 133 at y offset 15; its left edge meets button_right's
		// right edge at 87.
		this.button_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(1, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 15, 46, 20).m_253136_();
		guistate.put("button:button_left", this.button_left);
		this.m_142416_(this.button_left);
		// Index 2, spanning x offsets 36 to 87 at y offset 15.
		this.button_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(2, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 36, this.f_97736_ + 15, 51, 20).m_253136_();
		guistate.put("button:button_right", this.button_right);
		this.m_142416_(this.button_right);
		// Index 3, spanning x offsets 10 to 87 at y offset 42, meeting button_back_left at offset
		// 87 on the same row.
		this.button_back_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_back_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(3, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 10, this.f_97736_ + 42, 77, 20).m_253136_();
		guistate.put("button:button_back_right", this.button_back_right);
		this.m_142416_(this.button_back_right);
		// Index 4, spanning x offsets 87 to 159 at y offset 42.
		this.button_back_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_back_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(4, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 4, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 42, 72, 20).m_253136_();
		guistate.put("button:button_back_left", this.button_back_left);
		this.m_142416_(this.button_back_left);
		// Index 5 at y offset 167, one pixel below the bottom of the 166-pixel texture drawn from
		// offset 0.
		this.button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.peacock_location_gui.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new PeacockLocationGuiButtonMessage(5, x, y, z, textstate));
			PeacockLocationGuiButtonMessage.handleButtonAction(entity, 5, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 55, this.f_97736_ + 167, 61, 20).m_253136_();
		guistate.put("button:button_disable", this.button_disable);
		this.m_142416_(this.button_disable);
	}
}
