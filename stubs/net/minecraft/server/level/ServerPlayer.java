// Stand-in for the host (Minecraft 1.20.1): the server's player; its connection is a link to the client's LocalPlayer (null for none).
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public LocalPlayer client;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		m_6034_(0.5, 64, 0.5);
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		// The message reaches the client player at once, with no packet.
		if (client != null)
			client.m_5661_(message, actionBar);
	}

	/** The server closes the menu and tells the client to close its screen. */
	@Override
	public void m_6915_() {
		if (client != null) {
			client.doCloseContainer();
			Minecraft.m_91087_().m_91152_(null);
		}
		doCloseContainer();
	}
}
