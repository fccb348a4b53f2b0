/*
 * Jungle stand: gives the shared inventory base the jungle block entity type, fetched when each
 * instance is created, and the stand's display name.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class JunglePlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public JunglePlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.JUNGLE_PLANKS_JEWERLY_STAND.get(), position, state, "Jungle Jewerly Stand");
	}
}
