/*
 * Dark oak stand: passes the registered dark oak type, read at construction, and its display name
 * to the shared nine-slot inventory base.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DarkOakPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public DarkOakPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.DARK_OAK_PLANKS_JEWERLY_STAND.get(), position, state, "Dark Oak Jewerly Stand");
	}
}
