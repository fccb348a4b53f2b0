/*
 * Provides the dark oak variant of a block with a single FACING property, backed by a
 * DarkOakPlanksJewerlyStandBlockEntity that is used as a container. FACING is set on placement,
 * remapped by rotation and mirroring, and selects which of four seven-box shapes m_5940_ returns.
 * A ServerPlayer using the block gets a JewerlyStandGuiMenu titled "Dark Oak Jewerly Stand", with
 * the block position included. Replacing the block with a different one passes the block entity's
 * contents to Containers, and m_6782_ reads an int from the block entity.
 */
package ralrodex.block;

import io.netty.buffer.Unpooled;

import ralrodex.block.entity.DarkOakPlanksJewerlyStandBlockEntity;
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

public class DarkOakPlanksJewerlyStandBlock extends Block implements EntityBlock {
	/**
	 * The same property object as HorizontalDirectionalBlock's static field, assigned by
	 * reference.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DarkOakPlanksJewerlyStandBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(1f, 10f)
				.m_60955_().m_60924_((bs, br, bp) -> false));
		// The state passed to m_49959_ starts with FACING set to NORTH.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Always 0, for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Independent of FACING; only m_5940_ varies with the facing.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// All four branches must describe one model. EAST maps NORTH's x and z as x' = 16 - z and
		// z' = x, so (0, 8.7, 10.6, 16, 9.7, 12.6) becomes (3.4, 8.7, 0, 5.4, 9.7, 16).
		return switch (state.m_61143_(FACING)) {
		case NORTH ->
			Shapes.m_83124_(m_49796_(0, 0, 13, 1, 13.5, 15), m_49796_(0, 0, 1, 1, 2, 3), m_49796_(15, 0, 13, 16, 13.5, 15),
					m_49796_(15, 0, 1, 16, 2, 3), m_49796_(0, 3, 3.5, 16, 4, 5.5), m_49796_(0, 5.8, 7.1, 16, 6.8, 9.1),
					m_49796_(0, 8.7, 10.6, 16, 9.7, 12.6));
		case EAST ->
			Shapes.m_83124_(m_49796_(1, 0, 0, 3, 13.5, 1), m_49796_(13, 0, 0, 15, 2, 1), m_49796_(1, 0, 15, 3, 13.5, 16),
					m_49796_(13, 0, 15, 15, 2, 16), m_49796_(10.5, 3, 0, 12.5, 4, 16), m_49796_(6.9, 5.8, 0, 8.9, 6.8, 16),
					m_49796_(3.4, 8.7, 0, 5.4, 9.7, 16));
		case WEST ->
			Shapes.m_83124_(m_49796_(13, 0, 15, 15, 13.5, 16), m_49796_(1, 0, 15, 3, 2, 16), m_49796_(13, 0, 0, 15, 13.5, 1),
					m_49796_(1, 0, 0, 3, 2, 1), m_49796_(3.5, 3, 0, 5.5, 4, 16), m_49796_(7.1, 5.8, 0, 9.1, 6.8, 16),
					m_49796_(10.6, 8.7, 0, 12.6, 9.7, 16));
		// Any facing other than NORTH, EAST and WEST lands here. These boxes are NORTH's with x' =
		// 16 - x and z' = 16 - z, so (0, 3, 3.5, 16, 4, 5.5) becomes (0, 3, 10.5, 16, 4, 12.5).
		default ->
			Shapes.m_83124_(m_49796_(15, 0, 1, 16, 13.5, 3), m_49796_(15, 0, 13, 16, 2, 15), m_49796_(0, 0, 1, 1, 13.5, 3),
					m_49796_(0, 0, 13, 1, 2, 15), m_49796_(0, 3, 10.5, 16, 4, 12.5), m_49796_(0, 5.8, 6.9, 16, 6.8, 8.9),
					m_49796_(0, 8.7, 3.4, 16, 9.7, 5.4));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The stored facing is the context's m_8125_ value after m_122424_ is applied to it.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror's m_54846_ result for the current FACING is handed to m_60717_, so the
		// outcome depends on FACING alone.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The value returned by the superclass is not used.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// On a Player that is not a ServerPlayer nothing opens, but SUCCESS is still returned.
		if (entity instanceof ServerPlayer player) {
			// This anonymous provider never consults the block entity; m_7246_ below is the path
			// that does.
			NetworkHooks.openScreen(player, new MenuProvider() {

				@Override
				public Component m_5446_() {
					return Component.m_237113_("Dark Oak Jewerly Stand");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A new buffer is allocated on each call, and pos is written into it for the
					// menu.
					return new JewerlyStandGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null if pos has no block entity or that block entity is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each position gets its own new instance, built from pos and state.
		return new DarkOakPlanksJewerlyStandBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Forwards the id and parameter to the block entity at pos; returns false when none is
		// present, whatever the superclass returned.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// When the old and new states' m_60734_ values are the same object, neither the content
		// handling nor the superclass call runs.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof DarkOakPlanksJewerlyStandBlockEntity be) {
				// This happens before the superclass call, using the block entity fetched above.
				Containers.m_19002_(world, pos, be);
				// Runs only after the contents have been handed to Containers.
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
		// Computed by AbstractContainerMenu.m_38938_ from the block entity; 0 if it is missing or
		// of another class.
		if (tileentity instanceof DarkOakPlanksJewerlyStandBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
