/*
 * Defines a block whose only state property is FACING and whose per-position
 * CrimsonPlanksJewerlyStandBlockEntity is treated as a container. Placement, rotation and
 * mirroring each compute a new FACING, and m_5940_ turns the current FACING into one of four
 * seven-part shapes. Using the block as a ServerPlayer opens a JewerlyStandGuiMenu, with the block
 * position sent along. When the block is replaced by a different one, the block entity is passed
 * to Containers before the superclass runs, and m_6782_ derives an int from that same block
 * entity.
 */
package ralrodex.block;

import io.netty.buffer.Unpooled;

import ralrodex.block.entity.CrimsonPlanksJewerlyStandBlockEntity;
import ralrodex.world.inventory.JewerlyStandGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class CrimsonPlanksJewerlyStandBlock extends Block implements EntityBlock {
	/**
	 * This is a reference to the static field on HorizontalDirectionalBlock, so it is the same
	 * property object that field holds.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public CrimsonPlanksJewerlyStandBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(1f, 10f)
				.m_60955_().m_60924_((bs, br, bp) -> false));
		// The state handed to m_49959_ carries FACING set to NORTH.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
		// Returns true for every state and position, whatever the facing.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Unlike m_5940_, this ignores FACING and returns the same Shapes.m_83040_ result for
		// every state.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each branch holds the NORTH boxes with x and z rotated. For example, NORTH (0, 0, 13, 1,
		// 13.5, 15) becomes (1, 0, 0, 3, 13.5, 1) under EAST via x' = 16 - z and z' = x, and
		// becomes (15, 0, 1, 16, 13.5, 3) in the default branch via x' = 16 - x and z' = 16 - z.
		return switch (state.m_61143_(FACING)) {
		case NORTH ->
			Shapes.m_83124_(m_49796_(0d, 0d, 13d, 1d, 13.5d, 15d), m_49796_(0d, 0d, 1d, 1d, 2d, 3d),
					m_49796_(15d, 0d, 13d, 16d, 13.5d, 15d), m_49796_(15d, 0d, 1d, 16d, 2d, 3d), m_49796_(0d, 3d, 3.5d, 16d, 4d, 5.5d),
					m_49796_(0d, 5.8d, 7.1d, 16d, 6.8d, 9.1d), m_49796_(0d, 8.7d, 10.6d, 16d, 9.7d, 12.6d));
		case EAST ->
			Shapes.m_83124_(m_49796_(1d, 0d, 0d, 3d, 13.5d, 1d), m_49796_(13d, 0d, 0d, 15d, 2d, 1d),
					m_49796_(1d, 0d, 15d, 3d, 13.5d, 16d), m_49796_(13d, 0d, 15d, 15d, 2d, 16d), m_49796_(10.5d, 3d, 0d, 12.5d, 4d, 16d),
					m_49796_(6.9d, 5.8d, 0d, 8.9d, 6.8d, 16d), m_49796_(3.4d, 8.7d, 0d, 5.4d, 9.7d, 16d));
		// WEST uses x' = z and z' = 16 - x, so NORTH (0, 3, 3.5, 16, 4, 5.5) becomes (3.5, 3, 0,
		// 5.5, 4, 16).
		case WEST ->
			Shapes.m_83124_(m_49796_(13d, 0d, 15d, 15d, 13.5d, 16d), m_49796_(1d, 0d, 15d, 3d, 2d, 16d), m_49796_(13d, 0d, 0d, 15d, 13.5d, 1d),
					m_49796_(1d, 0d, 0d, 3d, 2d, 1d), m_49796_(3.5d, 3d, 0d, 5.5d, 4d, 16d), m_49796_(7.1d, 5.8d, 0d, 9.1d, 6.8d, 16d),
					m_49796_(10.6d, 8.7d, 0d, 12.6d, 9.7d, 16d));
		// Reached by any facing other than NORTH, EAST and WEST.
		default ->
			Shapes.m_83124_(m_49796_(15d, 0d, 1d, 16d, 13.5d, 3d), m_49796_(15d, 0d, 13d, 16d, 2d, 15d), m_49796_(0d, 0d, 1d, 1d, 13.5d, 3d),
					m_49796_(0d, 0d, 13d, 1d, 2d, 15d), m_49796_(0d, 3d, 10.5d, 16d, 4d, 12.5d), m_49796_(0d, 5.8d, 6.9d, 16d, 6.8d, 8.9d),
					m_49796_(0d, 8.7d, 3.4d, 16d, 9.7d, 5.4d));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING is the only property added, so states of this block differ only in facing.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING changes; the shape follows because m_5940_ reads FACING.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The superclass result is discarded.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Any Player that is not a ServerPlayer gets no screen, yet SUCCESS is still returned
		// below.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {

				@Override
				public Component m_5446_() {
					return Component.m_237113_("Crimson Jewerly Stand");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The pos written into this fresh buffer is the same pos given to openScreen
					// as its last argument.
					return new JewerlyStandGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when pos holds no block entity or one that is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new CrimsonPlanksJewerlyStandBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The superclass result is ignored; the event goes to the block entity, or the result is
		// false if there is none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Everything here, including the superclass call, runs only when the two states' m_60734_
		// values are different objects; otherwise nothing happens.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof CrimsonPlanksJewerlyStandBlockEntity be) {
				// The contents are handled before the superclass call; an absent block entity, or
				// one of another class, skips straight to that call.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// Returns 0 when the block entity is missing or of another class.
		if (tileentity instanceof CrimsonPlanksJewerlyStandBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
