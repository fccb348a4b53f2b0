/*
 * Bamboo stand: hands the shared inventory base its registered bamboo type and display name, and
 * the type is looked up whenever an instance is constructed.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BambooPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public BambooPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.BAMBOO_PLANKS_JEWERLY_STAND.get(), position, state, "Bamboo Jewerly Stand");
	}
}
