/*
 * Mangrove stand: hands the shared nine-slot base its mangrove block entity type, looked up at
 * construction, and the name it displays.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MangrovePlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public MangrovePlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.MANGROVE_PLANKS_JEWERLY_STAND.get(), position, state, "Mangrove Jewerly Stand");
	}
}
