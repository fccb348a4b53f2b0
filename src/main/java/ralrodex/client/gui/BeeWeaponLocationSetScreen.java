/*
 * Draws the bee weapon location screen and turns its four buttons into actions. Each click sends a
 * BeeWeaponLocationSetButtonMessage to the server carrying a button index from 0 to 3, the menu's
 * x, y, z and the shared textstate map, then runs handleButtonAction with the same values on the
 * client. The position and the player are copied from the menu at construction and captured by the
 * button lambdas. Every m_7856_ call rebuilds the buttons and registers them in the menu's static
 * guistate map.
 */
package ralrodex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import ralrodex.RalroDexMod;
import ralrodex.network.BeeWeaponLocationSetButtonMessage;
import ralrodex.world.inventory.BeeWeaponLocationSetMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BeeWeaponLocationSetScreen extends AbstractContainerScreen<BeeWeaponLocationSetMenu> {
	/**
	 * This is the same map object as BeeWeaponLocationSetMenu.guistate. Because it is static, each
	 * m_7856_ call overwrites the button entries shared by every open screen of this type.
	 */
	private final static HashMap<String, Object> guistate = BeeWeaponLocationSetMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Static and never written in this class, so every message carries this one map, which stays
	 * empty unless other code adds entries.
	 */
	private static final HashMap<String, String> textstate = new HashMap<>();
	Button button_left_hip;
	Button button_right_hip;
	Button button_disable;
	Button button_back;

	public BeeWeaponLocationSetScreen(BeeWeaponLocationSetMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets a 176 by 166 size. The bee texture drawn below covers 155 by 166 of it, offset 6
		// right and 2 down.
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
		guiGraphics.m_280163_(new ResourceLocation("miracle_stone_addon_ave:textures/screens/bee.png"), this.f_97735_ + 6,
				this.f_97736_ + 2, 0, 0, 155, 166, 155, 166);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is GLFW's escape key code. The press is handled through the client player and
		// consumed rather than passed to the parent.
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
		button_left_hip = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.bee_weapon_location_set.button_left_hip"), e -> {
			// Index 0 identifies this button to the message handler. The local call runs the same
			// action on the client as well as on the server.
			RalroDexMod.PACKET_HANDLER.sendToServer(new BeeWeaponLocationSetButtonMessage(0, x, y, z, textstate));
			BeeWeaponLocationSetButtonMessage.handleButtonAction(entity, 0, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 90, this.f_97736_ + 10, 66, 20).m_253136_();
		guistate.put("button:button_left_hip", button_left_hip);
		this.m_142416_(button_left_hip);
		// The right-hip button sits at left offset 10, to the left of the left-hip button at
		// offset 90.
		button_right_hip = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.bee_weapon_location_set.button_right_hip"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new BeeWeaponLocationSetButtonMessage(1, x, y, z, textstate));
			BeeWeaponLocationSetButtonMessage.handleButtonAction(entity, 1, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 10, this.f_97736_ + 10, 72, 20).m_253136_();
		guistate.put("button:button_right_hip", button_right_hip);
		this.m_142416_(button_right_hip);
		// Top offset 168 places this button just past the 166-pixel height set in the constructor.
		button_disable = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.bee_weapon_location_set.button_disable"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new BeeWeaponLocationSetButtonMessage(2, x, y, z, textstate));
			BeeWeaponLocationSetButtonMessage.handleButtonAction(entity, 2, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 57, this.f_97736_ + 168, 61, 20).m_253136_();
		guistate.put("button:button_disable", button_disable);
		this.m_142416_(button_disable);
		// Index 3 is sent in the same way as the others, so the handler decides what going back
		// does.
		button_back = Button.m_253074_(Component.m_237115_("gui.miracle_stone_addon_ave.bee_weapon_location_set.button_back"), e -> {
			RalroDexMod.PACKET_HANDLER.sendToServer(new BeeWeaponLocationSetButtonMessage(3, x, y, z, textstate));
			BeeWeaponLocationSetButtonMessage.handleButtonAction(entity, 3, x, y, z, textstate);
		}).m_252987_(this.f_97735_ + 59, this.f_97736_ + 44, 46, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
