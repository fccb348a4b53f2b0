/*
 * Crimson stand: gives the shared nine-slot base the crimson block entity type, which is fetched
 * at construction, and the stand's display name.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class CrimsonPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public CrimsonPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.CRIMSON_PLANKS_JEWERLY_STAND.get(), position, state, "Crimson Jewerly Stand");
	}
}
