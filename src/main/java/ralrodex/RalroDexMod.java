package ralrodex;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import ralrodex.init.RalroDexModBlockEntities;
import ralrodex.init.RalroDexModBlocks;
import ralrodex.init.RalroDexModItems;
import ralrodex.init.RalroDexModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The id must equal MODID; the screens' texture paths use the same namespace.
 */
@Mod("miracle_stone_addon_ave")
public class RalroDexMod {
	public static final String MODID = "miracle_stone_addon_ave";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The one channel every message of the mod travels on. Client and server must agree on the
	 * protocol version.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id. It starts at 0 and grows by one per registered message.
	 */
	private static int messageID = 0;

	public RalroDexMod() {
		// All four deferred registers must join the mod bus here in the constructor, or their
		// entries are never created.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		RalroDexModBlocks.REGISTRY.register(bus);
		RalroDexModItems.REGISTRY.register(bus);
		RalroDexModBlockEntities.REGISTRY.register(bus);
		RalroDexModMenus.REGISTRY.register(bus);
	}

	/**
	 * Ids are handed out in call order, so both sides must register the messages in the same
	 * order (they do, at common setup).
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		// Bumped only after registering, so the first message gets id 0.
		messageID++;
	}
}
