package ralrodex.command;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import ralrodex.world.inventory.BeeWeaponLocationSetMenu;
import ralrodex.world.inventory.ButterflyWeaponLocationGuiMenu;
import ralrodex.world.inventory.CatWeaponLocationGuiMenu;
import ralrodex.world.inventory.FoxWeaponLocationGuiMenu;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;
import ralrodex.world.inventory.PeacockLocationGuiMenu;
import ralrodex.world.inventory.TurtleWeaponLocationGuiMenu;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * Registered on the Forge event bus. /weaponlocation <weapon> opens that weapon's location screen
 * for the player running it; any player may use it.
 */
@Mod.EventBusSubscriber
public class WeaponLocationCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Each branch differs only in title and menu, so adding a weapon means one more branch
		// here. Branches take no argument and run straight away.
		event.getDispatcher()
				.register(Commands.m_82127_("weaponlocation")
						.then(Commands.m_82127_("ladybug").executes(arguments -> open(arguments, "Ladybug Weapon Location", LadybugWeaponLocationSetMenu::new)))
						.then(Commands.m_82127_("cat").executes(arguments -> open(arguments, "Cat Weapon Location", CatWeaponLocationGuiMenu::new)))
						.then(Commands.m_82127_("butterfly").executes(arguments -> open(arguments, "Butterfly Weapon Location", ButterflyWeaponLocationGuiMenu::new)))
						.then(Commands.m_82127_("fox").executes(arguments -> open(arguments, "Fox Weapon Location", FoxWeaponLocationGuiMenu::new)))
						.then(Commands.m_82127_("bee").executes(arguments -> open(arguments, "Bee Weapon Location", BeeWeaponLocationSetMenu::new)))
						.then(Commands.m_82127_("turtle").executes(arguments -> open(arguments, "Turtle Weapon Location", TurtleWeaponLocationGuiMenu::new)))
						.then(Commands.m_82127_("peacock").executes(arguments -> open(arguments, "Peacock Weapon Location", PeacockLocationGuiMenu::new))));
	}

	/**
	 * Makes a location menu from its window id, the player's inventory and the position buffer.
	 */
	private interface MenuFactory {
		/**
		 * Has the same shape as the menus' buffer constructors, so each ::new reference fits.
		 */
		AbstractContainerMenu create(int id, Inventory inventory, FriendlyByteBuf extraData);
	}

	/**
	 * Opens the screen at the player's block position, which the menu reads from the buffer as the
	 * blocks do. Without a player (the console) this throws the usual "requires a player" error.
	 */
	private static int open(CommandContext<CommandSourceStack> arguments, String title, MenuFactory factory) throws CommandSyntaxException {
		ServerPlayer player = arguments.getSource().m_81375_();
		NetworkHooks.openScreen(player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				// Literal English title, the same in every language.
				return Component.m_237113_(title);
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player p) {
				// A fresh buffer for each menu. It holds only the player's block position, just as
				// a stand's menu gets its block's position.
				return factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(player.m_20183_()));
			}
		}, player.m_20183_());
		return 0;
	}
}
