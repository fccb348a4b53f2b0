/*
 * Oak stand: passes the registered oak type, read at construction, and its display name to the
 * shared nine-slot inventory.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class OakPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public OakPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.OAK_PLANKS_JEWERLY_STAND.get(), position, state, "Oak Jewerly Stand");
	}
}
