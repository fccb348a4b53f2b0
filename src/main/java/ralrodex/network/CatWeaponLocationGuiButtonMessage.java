/*
 * Server side of the cat weapon location screen's buttons. Each message packs a button id, a block
 * position and a text map. handler schedules handleButtonAction on the server thread, which stops
 * if the position check fails and otherwise runs one cat procedure for the sender. registerMessage
 * registers the class on the mod channel at common setup.
 */
package ralrodex.network;

import java.util.HashMap;
import java.util.function.Supplier;

import ralrodex.RalroDexMod;
import ralrodex.procedures.CatWeaponBackSetProcedure;
import ralrodex.procedures.CatWeaponDisableProcedure;
import ralrodex.procedures.CatWeaponLeftSetProcedure;
import ralrodex.procedures.CatWeaponRightSetProcedure;
import ralrodex.world.inventory.CatWeaponLocationGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Placed on the mod bus so registerMessage receives FMLCommonSetupEvent, which is posted there.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CatWeaponLocationGuiButtonMessage extends LocationButtonMessage {
	public CatWeaponLocationGuiButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public CatWeaponLocationGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		super(buttonID, x, y, z, textstate);
	}

	/**
	 * Runs the button's action on the server thread for the player who sent it.
	 */
	public static void handler(CatWeaponLocationGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		// Flagged as handled right away; the real work happens later in the queued task.
		context.setPacketHandled(true);
	}

	/**
	 * Ids follow the order the screen builds its buttons in.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap guistate = CatWeaponLocationGuiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// At most one branch runs: 0 back, 1 left, 2 right, 3 disable, an order unlike the bee
		// buttons; other ids are ignored.
		if (buttonID == 0) {
			CatWeaponBackSetProcedure.execute(entity);
		}
		if (buttonID == 1) {
			CatWeaponLeftSetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			CatWeaponRightSetProcedure.execute(entity);
		}
		if (buttonID == 3) {
			CatWeaponDisableProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The buffer constructor decodes and buffer encodes, so both must read and write fields in
		// the same order.
		RalroDexMod.addNetworkMessage(CatWeaponLocationGuiButtonMessage.class, CatWeaponLocationGuiButtonMessage::buffer, CatWeaponLocationGuiButtonMessage::new, CatWeaponLocationGuiButtonMessage::handler);
	}
}
