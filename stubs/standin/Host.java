// Stand-in for the host (Minecraft 1.20.1 / Forge 47): does the game's part around the mod: starts a server and client with one player, ticks, renders, runs commands, places, uses and breaks blocks, presses buttons, respawns, changes dimension and logs in again.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
	/** The outcome of one command: whether it ran, and the feedback or error it gave. */
	public record Result(boolean success, List<String> feedback) {
	}

	public final String modId;
	public final MinecraftServer server = new MinecraftServer();
	public final Minecraft minecraft = Minecraft.m_91087_();
	public final PlayerRenderer renderer = new PlayerRenderer();
	public ServerPlayer player;
	/** 4 as in a single-player world with cheats on. */
	public int permissionLevel = 4;

	private Host() {
		this.modId = ModLoader.load();
		ServerLifecycleHooks.currentServer = server;
		minecraft.f_91080_ = null;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
	}

	/** Loads the mod (once per JVM), starts a new world and lets one player join. */
	public static Host start() {
		Host host = new Host();
		host.player = host.join(new ServerPlayer(host.server.m_129783_(), "Player"));
		return host;
	}

	public ServerLevel level() {
		return player.m_284548_();
	}

	public LocalPlayer client() {
		return minecraft.f_91074_;
	}

	private ServerPlayer join(ServerPlayer joining) {
		server.m_6846_().m_11314_().add(joining);
		connect(joining);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(joining));
		return joining;
	}

	/** A new client player for the server player, as on join, respawn and dimension change. */
	private void connect(ServerPlayer serverPlayer) {
		minecraft.m_91152_(null);
		minecraft.f_91073_ = new ClientLevel(serverPlayer.m_284548_());
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, serverPlayer);
		syncInventory();
	}

	/** The host's inventory sync: the client sees the server player's stacks and hand. */
	public void syncInventory() {
		LocalPlayer client = client();
		for (int i = 0; i < client.server.m_150109_().m_6643_(); i++)
			client.m_150109_().m_6836_(i, client.server.m_150109_().m_8020_(i).m_41777_());
		client.m_150109_().f_35977_ = client.server.m_150109_().f_35977_;
	}

	/** An item with the given tags, registered under the id (made once). */
	public static Item item(String id, String... tags) {
		ResourceLocation key = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.getValue(key);
		if (item == null)
			ForgeRegistries.ITEMS.register(key, item = new Item(new Item.Properties()));
		for (String tag : tags)
			item.tags.add(ItemTags.create(new ResourceLocation(tag)));
		return item;
	}

	/** Ticks every player on both sides (START and END), keeping last tick's body yaw, then their tick counts advance. */
	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			List<Player> players = new ArrayList<>(server.m_6846_().m_11314_());
			players.add(client());
			for (Player p : players) {
				p.f_20884_ = p.f_20883_;
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
			}
			for (Player p : players)
				p.f_19797_++;
			syncInventory();
		}
	}

	/** Draws the client player once and returns the item draws the mod made. */
	public List<ItemRenderer.Draw> render() {
		ItemRenderer items = minecraft.m_91291_();
		items.draws.clear();
		MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(client(), renderer, 1.0F, new PoseStack(), new net.minecraft.client.renderer.MultiBufferSource() {
		}, 0xF000F0));
		return List.copyOf(items.draws);
	}

	/** Runs a command as the player, with the host's permission level. */
	public Result command(String line) {
		return run(new CommandSourceStack(player, level(), permissionLevel), line);
	}

	/** Runs a command from the server console. */
	public Result console(String line) {
		return run(new CommandSourceStack(null, server.m_129783_(), 4), line);
	}

	private Result run(CommandSourceStack source, String line) {
		boolean success = true;
		try {
			server.dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getMessage()));
			success = false;
		}
		syncInventory();
		return new Result(success, source.feedback.stream().map(Component::getString).toList());
	}

	/** Places the block as the player would, facing as the player faces. */
	public BlockState place(BlockPos pos, Block block) {
		BlockState state = block.m_5573_(new BlockPlaceContext(player));
		if (state != null)
			level().m_7731_(pos, state, 3);
		return level().m_8055_(pos);
	}

	/** Right-clicks the block as the player. */
	public InteractionResult use(BlockPos pos) {
		BlockState state = level().m_8055_(pos);
		// This calls the block's use directly; the game first posts Forge's RightClickBlock event
		// and may let the held item act.
		InteractionResult result = state.m_60734_().m_6227_(state, level(), pos, player, InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), Direction.UP, pos, false));
		syncInventory();
		return result;
	}

	public void breakBlock(BlockPos pos) {
		// This only removes the block: there is no break event, no drops and no player-destroy
		// hook, unlike a player breaking it in the game.
		level().m_7471_(pos, false);
	}

	/** Presses the button of the open screen whose label reads so. */
	public void press(String label) {
		for (Renderable widget : List.copyOf(minecraft.f_91080_.f_169369_)) {
			if (widget instanceof Button button && button.m_6035_().getString().equals(label)) {
				button.m_5691_();
				syncInventory();
				return;
			}
		}
		throw new IllegalArgumentException("No button \"" + label + "\" on " + minecraft.f_91080_);
	}

	public List<Button> buttons() {
		return minecraft.f_91080_ == null ? List.of() : minecraft.f_91080_.f_169369_.stream().filter(Button.class::isInstance).map(Button.class::cast).toList();
	}

	/** Dies and respawns: a new player takes over from the old one, whose capabilities are gone. */
	public void respawn() {
		ServerPlayer old = player;
		old.invalidateCaps();
		ServerPlayer fresh = new ServerPlayer(level(), old.m_7755_().getString());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old));
		server.m_6846_().m_11314_().set(server.m_6846_().m_11314_().indexOf(old), fresh);
		player = fresh;
		connect(fresh);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
	}

	public void changeDimension(ResourceKey<Level> to) {
		player.setLevel(server.m_129880_(to));
		connect(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	/** Logs out (the player is saved) and back in (a new player loaded from that save). */
	public void relog() {
		CompoundTag saved = player.m_20240_(new CompoundTag());
		// No logged-out event is posted here, unlike Forge on a real logout.
		server.m_6846_().m_11314_().remove(player);
		ServerPlayer back = new ServerPlayer(level(), player.m_7755_().getString());
		back.m_20258_(saved);
		player = join(back);
	}

	public static String describe(Entity entity) {
		return entity == null ? "console" : entity.m_7755_().getString();
	}
}
