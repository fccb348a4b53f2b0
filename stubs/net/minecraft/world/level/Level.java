// Stand-in for the host (Minecraft 1.20.1): a dimension's block states and block entities by position (every chunk counts as loaded); drops are recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
	public final boolean f_46443_;
	public final List<ItemStack> droppedItems = new ArrayList<>();
	private final ResourceKey<Level> dimension;
	protected final Map<BlockPos, BlockState> blocks;
	protected final Map<BlockPos, BlockEntity> blockEntities;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide, Map<BlockPos, BlockState> blocks, Map<BlockPos, BlockEntity> blockEntities) {
		this.dimension = dimension;
		this.f_46443_ = isClientSide;
		this.blocks = blocks;
		this.blockEntities = blockEntities;
	}

	public Map<BlockPos, BlockState> blocks() {
		return blocks;
	}

	public Map<BlockPos, BlockEntity> blockEntities() {
		return blockEntities;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public boolean m_46749_(BlockPos pos) {
		return true;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_46747_(BlockPos pos) {
		blockEntities.remove(pos);
	}

	/** Sets the state, lets the old block react to its removal, then creates the new block's entity. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored and the new block gets no placement call; the game uses flags for
		// neighbour updates and client syncing.
		BlockState old = m_8055_(pos);
		if (old.equals(state))
			return false;
		if (state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		if (state.m_60734_() instanceof EntityBlock entityBlock && old.m_60734_() != state.m_60734_()) {
			BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
			if (blockEntity != null) {
				blockEntity.m_142339_(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		return true;
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		// Always leaves air, ignoring isMoving; the game leaves the old block's fluid behind.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	/**
	 * Empty here; the game tells nearby comparators to update.
	 */
	public void m_46717_(BlockPos pos, net.minecraft.world.level.block.Block block) {
	}
}
