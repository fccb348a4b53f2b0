/*
 * Server side of the butterfly weapon location screen's buttons. A message carries a button id, a
 * block position and a text map. handler defers handleButtonAction to the server thread, where
 * nothing happens unless the position check passes, and otherwise one butterfly procedure runs for
 * the sending player. registerMessage puts the class on the mod channel during common setup.
 */
package ralrodex.network;

import java.util.HashMap;
import java.util.function.Supplier;

import ralrodex.RalroDexMod;
import ralrodex.procedures.ButterflyWeaponDisableProcedure;
import ralrodex.procedures.ButterflyWeaponLeftSetProcedure;
import ralrodex.procedures.ButterflyweaponrightsetProcedure;
import ralrodex.world.inventory.ButterflyWeaponLocationGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Listens on the mod bus, where FMLCommonSetupEvent for registerMessage is posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ButterflyWeaponLocationGuiButtonMessage extends LocationButtonMessage {
	public ButterflyWeaponLocationGuiButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public ButterflyWeaponLocationGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		super(buttonID, x, y, z, textstate);
	}

	/**
	 * Runs the button's action on the server thread for the player who sent it.
	 */
	public static void handler(ButterflyWeaponLocationGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		// The packet counts as handled immediately, before the queued action has run.
		context.setPacketHandled(true);
	}

	/**
	 * Ids follow the order the screen builds its buttons in.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap guistate = ButterflyWeaponLocationGuiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Only one branch can match: 0 sets left, 1 sets right, 2 disables; ids 3 and above, or
		// negative ids, fall through with no effect.
		if (buttonID == 0) {
			ButterflyWeaponLeftSetProcedure.execute(entity);
		}
		if (buttonID == 1) {
			ButterflyweaponrightsetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			ButterflyWeaponDisableProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Decoding uses the buffer constructor and encoding uses buffer, so the two must agree on
		// field order.
		RalroDexMod.addNetworkMessage(ButterflyWeaponLocationGuiButtonMessage.class, ButterflyWeaponLocationGuiButtonMessage::buffer, ButterflyWeaponLocationGuiButtonMessage::new, ButterflyWeaponLocationGuiButtonMessage::handler);
	}
}
