/*
 * Carries a button press from the ladybug weapon location screen to the server and runs the
 * matching render-location procedure for the sending player. LocationButtonMessage supplies the
 * fields and the wire format. The handler defers the work to the server thread, where
 * handleButtonAction checks the block position and then picks a procedure by button id.
 */
package ralrodex.network;

import java.util.HashMap;
import java.util.function.Supplier;

import ralrodex.RalroDexMod;
import ralrodex.procedures.LadybugWeaponRenderLeftCenterProcedure;
import ralrodex.procedures.LadybugWeaponRenderLeftHipProcedure;
import ralrodex.procedures.LadybugWeaponRenderNoneProcedure;
import ralrodex.procedures.LadybugWeaponRenderRightCenterProcedure;
import ralrodex.procedures.LadybugWeaponRenderRightHipProcedure;
import ralrodex.procedures.LadybugweaponrendercentersetProcedure;
import ralrodex.world.inventory.LadybugWeaponLocationSetMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LadybugWeaponLocationSetButtonMessage extends LocationButtonMessage {
	/**
	 * Decoder: reads the fields in the same order that LocationButtonMessage.buffer writes them.
	 */
	public LadybugWeaponLocationSetButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Builds a message for sending; the map is stored as given, not copied.
	 */
	public LadybugWeaponLocationSetButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		super(buttonID, x, y, z, textstate);
	}

	/**
	 * Runs the button's action on the server thread for the player who sent it.
	 */
	public static void handler(LadybugWeaponLocationSetButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The lambda reads the message fields later, on the server thread, and takes the player
		// from the network context rather than from the message.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	/**
	 * Ids follow the order the screen builds its buttons in.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap guistate = LadybugWeaponLocationSetMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Each id matches at most one branch. An id outside 0 to 5 passes the position check and
		// then does nothing; for example, id 6 runs no procedure.
		if (buttonID == 0) {
			LadybugWeaponRenderLeftHipProcedure.execute(entity);
		}
		if (buttonID == 1) {
			LadybugWeaponRenderRightHipProcedure.execute(entity);
		}
		if (buttonID == 2) {
			LadybugweaponrendercentersetProcedure.execute(entity);
		}
		if (buttonID == 3) {
			LadybugWeaponRenderLeftCenterProcedure.execute(entity);
		}
		if (buttonID == 4) {
			LadybugWeaponRenderRightCenterProcedure.execute(entity);
		}
		if (buttonID == 5) {
			LadybugWeaponRenderNoneProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// The encoder is the inherited static buffer and the decoder is the buffer constructor, so
		// both directions keep one field order.
		RalroDexMod.addNetworkMessage(LadybugWeaponLocationSetButtonMessage.class, LadybugWeaponLocationSetButtonMessage::buffer, LadybugWeaponLocationSetButtonMessage::new, LadybugWeaponLocationSetButtonMessage::handler);
	}
}
