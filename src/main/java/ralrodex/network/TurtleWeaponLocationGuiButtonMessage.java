/*
 * Carries a button press from the turtle weapon location screen to the server and runs one of four
 * turtle weapon placement procedures. It uses the format of LocationButtonMessage. The handler
 * queues handleButtonAction on the server thread, which checks the position before dispatching by
 * id.
 */
package ralrodex.network;

import java.util.HashMap;
import java.util.function.Supplier;

import ralrodex.RalroDexMod;
import ralrodex.procedures.TurtleWeaponBackSetProcedure;
import ralrodex.procedures.TurtleWeaponDisableSetProcedure;
import ralrodex.procedures.TurtleWeaponFrontSetProcedure;
import ralrodex.procedures.TurtleWeaponHeadSetProcedure;
import ralrodex.world.inventory.TurtleWeaponLocationGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TurtleWeaponLocationGuiButtonMessage extends LocationButtonMessage {
	/**
	 * Decoder; it reads in the order the inherited buffer method writes.
	 */
	public TurtleWeaponLocationGuiButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Constructor for an outgoing message; the textstate map is stored by reference.
	 */
	public TurtleWeaponLocationGuiButtonMessage(int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		super(buttonID, x, y, z, textstate);
	}

	/**
	 * Runs the button's action on the server thread for the player who sent it.
	 */
	public static void handler(TurtleWeaponLocationGuiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is deferred to the server thread, and the player comes from the context when the
		// task runs.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z, message.textstate));
		context.setPacketHandled(true);
	}

	/**
	 * Ids follow the order the screen builds its buttons in.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z, HashMap<String, String> textstate) {
		Level world = entity.m_9236_();
		HashMap guistate = TurtleWeaponLocationGuiMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46749_(new BlockPos(x, y, z)))
			return;
		// Ids 0 to 3 map to back, disable, front and head. Any other id, such as 4, runs nothing.
		if (buttonID == 0) {
			TurtleWeaponBackSetProcedure.execute(entity);
		}
		if (buttonID == 1) {
			TurtleWeaponDisableSetProcedure.execute(entity);
		}
		if (buttonID == 2) {
			TurtleWeaponFrontSetProcedure.execute(entity);
		}
		if (buttonID == 3) {
			TurtleWeaponHeadSetProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registration pairs the inherited buffer encoder with the buffer constructor, so the read
		// order matches the write order.
		RalroDexMod.addNetworkMessage(TurtleWeaponLocationGuiButtonMessage.class, TurtleWeaponLocationGuiButtonMessage::buffer, TurtleWeaponLocationGuiButtonMessage::new, TurtleWeaponLocationGuiButtonMessage::handler);
	}
}
