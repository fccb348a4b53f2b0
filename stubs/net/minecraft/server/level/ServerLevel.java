// Stand-in for the host (Minecraft 1.20.1): a server dimension with its saved-data storage.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false, new HashMap<>(), new HashMap<>());
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		// This gives an unmodifiable snapshot of the server's players, while the game returns the
		// level's live list.
		return server.m_6846_().m_11314_().stream().filter(p -> p.m_9236_() == this).toList();
	}
}
