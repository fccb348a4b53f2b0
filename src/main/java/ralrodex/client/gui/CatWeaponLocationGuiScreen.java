/*
 * Client-side screen over a CatWeaponLocationGuiMenu that draws the cat.png texture and offers
 * four buttons. The constructor copies the menu's world, x, y, z and player. Each button click
 * sends a CatWeaponLocationGuiButtonMessage with that button's index, the copied x, y, z and the
 * shared textstate map to the server. It also calls the same class's handleButtonAction locally
 * with the copied player, so the action runs on both sides. Every built button is also put into
 * the menu's static guistate map under "button:" plus its field name.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.CatWeaponLocationGuiButtonMessage;
import ralrodex.world.inventory.CatWeaponLocationGuiMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class CatWeaponLocationGuiScreen extends AbstractContainerScreen<CatWeaponLocationGuiMenu> {
	/**
	 * This is the same map object as CatWeaponLocationGuiMenu.guistate, so entries added by this
	 * screen are visible through the menu class and outlive the screen until overwritten.
	 */
	private final static HashMap<String, Object> guistate = CatWeaponLocationGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static, so one map is shared by every instance of this screen; the same reference goes into
	 * every button message.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_back;
	Button button_left;
	Button button_right;
	Button button_disable;

	public CatWeaponLocationGuiScreen(CatWeaponLocationGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The values 176 and 166 are set after the superclass constructor has run, so these are
		// the values in effect; the disable button later sits at exactly y offset 166.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * m_280273_ runs before the superclass call and m_280072_ after it, so whatever they draw
	 * lands beneath and above the superclass output respectively.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so the texture is not tinted by earlier
		// state, and blending is turned on so the image's alpha is respected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The image is placed 8 pixels right of f_97735_ and level with f_97736_; 155 and 166 are
		// passed both as region and as full size.
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/cat.png"), this.f_97735_ + 8, this.f_97736_ + 0, 0, 0, 155, 166, 155, 166);
    // Blending is switched off again so drawing that follows this method is not blended.
    RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is consumed here and returns true without reaching the superclass; every other
	 * key falls through to super.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * An empty override, so the superclass version of this hook never runs for this screen.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {

	}

	/**
	 * Each call builds new Button objects at offsets from the current f_97735_ and f_97736_, then
	 * replaces the guistate entries under the same keys.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// Index 0 is the back button; the packet is sent first, then the same index is handled
		// locally, and the message class must map index 0 the same way on both sides. Its box
		// spans x offsets 63 to 109.
		this.button_back = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.cat_weapon_location_gui.button_back"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new CatWeaponLocationGuiButtonMessage(0, x, y, z, textstate));
			CatWeaponLocationGuiButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 63, this.f_97736_ + 76, 46, 20).m_253136_();
		guistate.put("button:button_back", this.button_back);
		this.m_142416_(this.button_back);
		// Index 1, at x offset 113, which is to the right of button_right at offset 11.
		this.button_left = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.cat_weapon_location_gui.button_left"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new CatWeaponLocationGuiButtonMessage(1, x, y, z, textstate));
			CatWeaponLocationGuiButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 23, 46, 20).m_253136_();
		guistate.put("button:button_left", this.button_left);
		this.m_142416_(this.button_left);
		this.button_right = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.cat_weapon_location_gui.button_right"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new CatWeaponLocationGuiButtonMessage(2, x, y, z, textstate));
			CatWeaponLocationGuiButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 11, this.f_97736_ + 23, 51, 20).m_253136_();
		guistate.put("button:button_right", this.button_right);
		this.m_142416_(this.button_right);
		// Index 3, placed at y offset 166, which is exactly where the 166-pixel-tall texture drawn
		// from offset 0 ends.
		this.button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.cat_weapon_location_gui.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new CatWeaponLocationGuiButtonMessage(3, x, y, z, textstate));
			CatWeaponLocationGuiButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 166, 61, 20).m_253136_();
		guistate.put("button:button_disable", this.button_disable);
		this.m_142416_(this.button_disable);
	}
}
