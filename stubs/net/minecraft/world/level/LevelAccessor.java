// Stand-in for the host (Minecraft 1.20.1): what procedures may ask of any level.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends BlockGetter {
	boolean m_5776_();

	MinecraftServer m_7654_();

	List<? extends Player> m_6907_();
}
