// Stand-in for the host (Minecraft 1.20.1): the player renderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
	public PlayerRenderer() {
		super(new PlayerModel<>());
	}
}
