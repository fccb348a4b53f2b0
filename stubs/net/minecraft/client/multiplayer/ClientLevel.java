// Stand-in for the host (Minecraft 1.20.1): the client's level, showing the server level's blocks and block entities.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ServerLevel shown) {
		super(shown.m_46472_(), true, shown.blocks(), shown.blockEntities());
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public List<? extends Player> m_6907_() {
		// Lists only the local player, unlike the game.
		Player player = Minecraft.m_91087_().f_91074_;
		return player == null ? List.of() : List.of(player);
	}
}
