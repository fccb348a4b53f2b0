// Stand-in for the host (Minecraft 1.20.1): the client's own player; its connection is a link to the server's player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ServerPlayer server;

	public LocalPlayer(ClientLevel level, ServerPlayer server) {
		super(level, server.m_7755_().getString());
		this.server = server;
		server.client = this;
	}

	/** Closes the screen and tells the server to close the menu. */
	@Override
	public void m_6915_() {
		// Direct server call where the game sends a packet.
		server.doCloseContainer();
		doCloseContainer();
		Minecraft.m_91087_().m_91152_(null);
	}
}
