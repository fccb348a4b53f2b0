/*
 * Keeps two kinds of shared state and the messages that carry them to clients. MapVariables holds
 * seven world-wide doubles saved with the overworld: a procedure sets a field on the object that
 * get returns, then calls syncData, which marks it dirty and broadcasts a SavedDataSyncMessage
 * that overwrites the client copy. PlayerVariables is a per-player capability attached by
 * PlayerVariablesProvider. It is saved as NBT with the player, copied on Clone, and pushed to the
 * owning client on login, respawn and dimension change.
 */
package ralrodex.network;

import java.util.function.Supplier;

import ralrodex.RalroDexMod;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Per-player variables (a capability saved with the player and synced to that player's client)
 * and the world-wide debug tuning values (saved data of the overworld, synced to every client).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RalroDexModVariables {
	/**
	 * Type number carried by SavedDataSyncMessage for MapVariables, the only kind of saved data.
	 */
	private static final int MAP_VARIABLES = 0;

	/**
	 * Each sync message uses its static buffer as encoder, its buffer constructor as decoder, and
	 * its static handler.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		RalroDexMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		RalroDexMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * No bus is given, so these handlers listen on the game event bus rather than on the mod bus
	 * used by the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * On login the player's own variables and the current tuning values go to that player's
		 * client.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			// If the player has no capability, orElse syncs a fresh default object, so the client
			// receives default values rather than nothing.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
			// The tuning values are sent only from the server side. Because get reads the
			// overworld storage, the player gets the same values whatever dimension they log in
			// to.
			if (!event.getEntity().m_9236_().m_5776_())
				RalroDexMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(MAP_VARIABLES, MapVariables.get(event.getEntity().m_9236_())));
		}

		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			// Respawn and dimension change resend only the player's own variables; later tuning
			// changes reach clients through the broadcast in syncData.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies every variable to the new player, after death as well. The old player's
		 * capabilities are invalidated when it dies, so they are revived for the copy and
		 * invalidated again afterwards.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// copyFrom assigns references, so the clone shares the original's ItemStack objects.
			// If either capability is absent, the copy goes to or from a discarded default.
			clone.copyFrom(original);
			event.getOriginal().invalidateCaps();
		}
	}

	/**
	 * World-wide tuning values. Each starts at 0 and is stored as a double under a key equal to
	 * its field name.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "miracle_stone_addon_ave_mapvars";
		public double x_temp = 0;
		public double y_temp = 0;
		public double z_temp = 0;
		public double yaw_temp = 0;
		public double pitch_temp = 0;
		public double roll_temp = 0;
		public double scale_temp = 0;

		/**
		 * Factory handed to the data storage for stored data; read fills the new object from the
		 * tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Must use the same keys as m_7176_ below, which writes the tag both for saving and for
		 * the sync message.
		 */
		public void read(CompoundTag nbt) {
			x_temp = nbt.m_128459_("x_temp");
			y_temp = nbt.m_128459_("y_temp");
			z_temp = nbt.m_128459_("z_temp");
			yaw_temp = nbt.m_128459_("yaw_temp");
			pitch_temp = nbt.m_128459_("pitch_temp");
			roll_temp = nbt.m_128459_("roll_temp");
			scale_temp = nbt.m_128459_("scale_temp");
		}

		/**
		 * Writes into the given tag and returns it. SavedDataSyncMessage calls this with a new tag
		 * to take a snapshot for sending.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("x_temp", x_temp);
			nbt.m_128347_("y_temp", y_temp);
			nbt.m_128347_("z_temp", z_temp);
			nbt.m_128347_("yaw_temp", yaw_temp);
			nbt.m_128347_("pitch_temp", pitch_temp);
			nbt.m_128347_("roll_temp", roll_temp);
			nbt.m_128347_("scale_temp", scale_temp);
			return nbt;
		}

		/**
		 * Marks the data to be saved and, on the server, sends it to every client.
		 */
		public void syncData(LevelAccessor world) {
			// The dirty mark happens on both sides, but the broadcast needs a server-side Level. A
			// call made on a client therefore changes only clientSide.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				RalroDexMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(MAP_VARIABLES, this));
		}

		/**
		 * The client's copy, overwritten by each sync from the server.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * The server keeps one copy for the whole world, in the overworld's data storage, whatever
		 * level is passed in.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel) {
				// Passes load for stored data and the no-arg constructor for a fresh all-zero
				// copy, so every dimension shares one object.
				return serverLevel.m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				// Any accessor that is not a ServerLevel, including client levels, gets the shared
				// clientSide object.
				return clientSide;
			}
		}
	}

	/**
	 * Carries one saved-data snapshot as a type number and a compound tag.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private final CompoundTag data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			this.data = buffer.m_130260_();
		}

		/**
		 * The tag is written at construction, so later edits are not included. syncData builds the
		 * message after the field is set, so the new value is sent.
		 */
		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data.m_7176_(new CompoundTag());
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			buffer.m_130079_(message.data);
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the receiving client, only for MAP_VARIABLES, and only with a
				// non-null tag; read then overwrites all seven fields of clientSide.
				if (!context.getDirection().getReceptionSide().isServer() && message.type == MAP_VARIABLES && message.data != null)
					MapVariables.clientSide.read(message.data);
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolved from the type token; it is the key passed to every getCapability call in this file.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * One provider per real player. It owns that player's PlayerVariables, hands it out, and saves
	 * and loads it with the player.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no provider, so getCapability on them falls back to the orElse
			// defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation(RalroDexMod.MODID, "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The same object answers every request, so edits made through the capability persist and
		 * are saved.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability asked of this provider is reported absent.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Player save data holds the compound from writeNBT; deserializeNBT restores it
			// through readNBT when the player loads.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player state: a debug flag, one location string per weapon kind (starting empty), and
	 * the item stack each render slot shows.
	 */
	public static class PlayerVariables {
		public boolean debug = false;
		public String bug_render_location = "";
		public String bee_render_location = "";
		public String butterfly_render_location = "";
		public String cat_render_location = "";
		public String fox_render_location = "";
		public String peacock_render_location = "";
		public String turtle_render_location = "";
		public ItemStack yoyo_to_render = ItemStack.f_41583_;
		public ItemStack spinning_top_to_render = ItemStack.f_41583_;
		public ItemStack cane_to_render = ItemStack.f_41583_;
		public ItemStack staff_to_render = ItemStack.f_41583_;
		public ItemStack flute_to_render = ItemStack.f_41583_;
		public ItemStack shield_to_render = ItemStack.f_41583_;
		public ItemStack fan_to_render = ItemStack.f_41583_;

		/**
		 * Sends these variables to the player's own client. Does nothing on the client side.
		 */
		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer triggers a send; other entities, including client players, are
			// skipped.
			if (entity instanceof ServerPlayer serverPlayer)
				RalroDexMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Keys equal field names, and each stack is written into its own nested compound tag.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("debug", debug);
			nbt.m_128359_("bug_render_location", bug_render_location);
			nbt.m_128359_("bee_render_location", bee_render_location);
			nbt.m_128359_("butterfly_render_location", butterfly_render_location);
			nbt.m_128359_("cat_render_location", cat_render_location);
			nbt.m_128359_("fox_render_location", fox_render_location);
			nbt.m_128359_("peacock_render_location", peacock_render_location);
			nbt.m_128359_("turtle_render_location", turtle_render_location);
			nbt.m_128365_("yoyo_to_render", yoyo_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("spinning_top_to_render", spinning_top_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("cane_to_render", cane_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("staff_to_render", staff_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("flute_to_render", flute_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("shield_to_render", shield_to_render.m_41739_(new CompoundTag()));
			nbt.m_128365_("fan_to_render", fan_to_render.m_41739_(new CompoundTag()));
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast assumes a compound like the one writeNBT produces; any other tag type
			// throws ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			debug = nbt.m_128471_("debug");
			bug_render_location = nbt.m_128461_("bug_render_location");
			bee_render_location = nbt.m_128461_("bee_render_location");
			butterfly_render_location = nbt.m_128461_("butterfly_render_location");
			cat_render_location = nbt.m_128461_("cat_render_location");
			fox_render_location = nbt.m_128461_("fox_render_location");
			peacock_render_location = nbt.m_128461_("peacock_render_location");
			turtle_render_location = nbt.m_128461_("turtle_render_location");
			// Each stack is rebuilt from the nested compound that writeNBT stored under the same
			// key.
			yoyo_to_render = ItemStack.m_41712_(nbt.m_128469_("yoyo_to_render"));
			spinning_top_to_render = ItemStack.m_41712_(nbt.m_128469_("spinning_top_to_render"));
			cane_to_render = ItemStack.m_41712_(nbt.m_128469_("cane_to_render"));
			staff_to_render = ItemStack.m_41712_(nbt.m_128469_("staff_to_render"));
			flute_to_render = ItemStack.m_41712_(nbt.m_128469_("flute_to_render"));
			shield_to_render = ItemStack.m_41712_(nbt.m_128469_("shield_to_render"));
			fan_to_render = ItemStack.m_41712_(nbt.m_128469_("fan_to_render"));
		}

		/**
		 * Takes over every field of the other variables (player clone and client sync).
		 */
		public void copyFrom(PlayerVariables other) {
			// Strings and item stacks are assigned by reference, not duplicated.
			debug = other.debug;
			bug_render_location = other.bug_render_location;
			bee_render_location = other.bee_render_location;
			butterfly_render_location = other.butterfly_render_location;
			cat_render_location = other.cat_render_location;
			fox_render_location = other.fox_render_location;
			peacock_render_location = other.peacock_render_location;
			turtle_render_location = other.turtle_render_location;
			yoyo_to_render = other.yoyo_to_render;
			spinning_top_to_render = other.spinning_top_to_render;
			cane_to_render = other.cane_to_render;
			staff_to_render = other.staff_to_render;
			flute_to_render = other.flute_to_render;
			shield_to_render = other.shield_to_render;
			fan_to_render = other.fan_to_render;
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes into a new PlayerVariables, which the handler then copies into the local
			// player.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		/**
		 * On the client, the received values replace the local player's variables.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs only on the receiving client. copyFrom writes into the local player's
				// capability, or into a discarded default if it is missing.
				if (!context.getDirection().getReceptionSide().isServer())
					Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).copyFrom(message.data);
			});
			context.setPacketHandled(true);
		}
	}
}
