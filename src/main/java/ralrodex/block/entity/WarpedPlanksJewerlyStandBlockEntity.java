/*
 * Warped stand: hands the shared nine-slot base the warped block entity type, read at construction
 * time, and the stand's display name.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class WarpedPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public WarpedPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.WARPED_PLANKS_JEWERLY_STAND.get(), position, state, "Warped Jewerly Stand");
	}
}
