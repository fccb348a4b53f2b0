/*
 * Supplies the acacia block entity type and display name to the shared stand inventory; the type
 * is read as each instance is built.
 */
package ralrodex.block.entity;

import ralrodex.init.RalroDexModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AcaciaPlanksJewerlyStandBlockEntity extends PlanksJewerlyStandBlockEntity {
	public AcaciaPlanksJewerlyStandBlockEntity(BlockPos position, BlockState state) {
		super(RalroDexModBlockEntities.ACACIA_PLANKS_JEWERLY_STAND.get(), position, state, "Acacia Jewerly Stand");
	}
}
