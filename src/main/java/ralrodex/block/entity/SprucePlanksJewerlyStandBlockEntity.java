/*
 * Spruce stand: gives the shared inventory base the spruce block entity type, fetched whenever an
 * instance is built, and its display name.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SprucePlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public SprucePlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.SPRUCE_PLANKS_JEWERLY_STAND.get(), position, state, "Spruce Jewerly Stand");
	}
}
