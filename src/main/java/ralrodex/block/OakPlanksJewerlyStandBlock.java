/*
 * Defines a block with a horizontal FACING property and its own item-holding block entity.
 * Placement, rotation and mirroring only touch FACING, and the shape method picks one of four box
 * sets from it. On the server, using the block opens JewerlyStandGuiMenu through
 * NetworkHooks.openScreen and hands the menu the block position. When the block is replaced by a
 * different block, the entity's contents are dropped before the base removal runs, and the same
 * entity supplies the value from m_6782_.
 */
package ralrodex.block;

import io.netty.buffer.Unpooled;

import ralrodex.block.entity.OakPlanksJewerlyStandBlockEntity;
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

public class OakPlanksJewerlyStandBlock extends Block implements EntityBlock {
	/**
	 * Reuses the property from HorizontalDirectionalBlock; the constructor defaults it to NORTH,
	 * and every state method below reads or writes it.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape SHAPE;
		// Boxes are in sixteenths of a block: two posts 13.5 tall and two 2 tall at the side
		// edges, and three bars 1 high and 2 deep spanning the full width at heights 3, 5.8 and
		// 8.7. For SOUTH, each higher bar sits about 3.5 further toward z 0 (z 10.5, then 6.9,
		// then 3.4).
		switch (state.m_61143_(FACING)) {
			case SOUTH -> SHAPE = Shapes.m_83124_(m_49796_(15, 0, 1, 16, 13.5, 3),
					m_49796_(15, 0, 13, 16, 2, 15),
					m_49796_(0, 0, 1, 1, 13.5, 3),
					m_49796_(0, 0, 13, 1, 2, 15),
					m_49796_(0, 3, 10.5, 16, 4, 12.5),
					m_49796_(0, 5.8, 6.9, 16, 6.8, 8.9),
					m_49796_(0, 8.7, 3.4, 16, 9.7, 5.4));
			// EAST swaps the x and z of the SOUTH boxes, so the low bar at z 10.5 to 12.5 becomes
			// x 10.5 to 12.5.
			case EAST -> SHAPE = Shapes.m_83124_(m_49796_(1, 0, 0, 3, 13.5, 1),
					m_49796_(13, 0, 0, 15, 2, 1),
					m_49796_(1, 0, 15, 3, 13.5, 16),
					m_49796_(13, 0, 15, 15, 2, 16),
					m_49796_(10.5, 3, 0, 12.5, 4, 16),
					m_49796_(6.9, 5.8, 0, 8.9, 6.8, 16),
					m_49796_(3.4, 8.7, 0, 5.4, 9.7, 16));
			// WEST mirrors EAST across the middle, each x becoming 16 minus x, so 10.5 to 12.5
			// turns into 3.5 to 5.5.
			case WEST -> SHAPE = Shapes.m_83124_(m_49796_(13, 0, 15, 15, 13.5, 16),
					m_49796_(1, 0, 15, 3, 2, 16),
					m_49796_(13, 0, 0, 15, 13.5, 1),
					m_49796_(1, 0, 0, 3, 2, 1),
					m_49796_(3.5, 3, 0, 5.5, 4, 16),
					m_49796_(7.1, 5.8, 0, 9.1, 6.8, 16),
					m_49796_(10.6, 8.7, 0, 12.6, 9.7, 16));
			// Taken by NORTH, the default facing, and by any other value; it mirrors SOUTH in z,
			// so the low bar's z 10.5 to 12.5 becomes 3.5 to 5.5.
			default -> SHAPE = Shapes.m_83124_(m_49796_(0, 0, 13, 1, 13.5, 15),
					m_49796_(0, 0, 1, 1, 2, 3),
					m_49796_(15, 0, 13, 16, 13.5, 15),
					m_49796_(15, 0, 1, 16, 2, 3),
					m_49796_(0, 3, 3.5, 16, 4, 5.5),
					m_49796_(0, 5.8, 7.1, 16, 6.8, 9.1),
					m_49796_(0, 8.7, 10.6, 16, 9.7, 12.6));
		}
		return SHAPE;
	}

	public OakPlanksJewerlyStandBlock() {
		// The lambda predicate ignores its state, getter and position and always answers false.
		super(BlockBehaviour.Properties.m_284310_().m_60955_().m_60924_((bs, br, bp) -> false).m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(1f, 10f));
		// The default state faces NORTH, which the shape switch handles in its default branch.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be declared here, since the default state and placement both set it and a
		// state holds only the properties its definition declares.
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The stored facing is the placement context's direction after m_122424_ is applied to it.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// The rotation maps the stored facing to a new one; FACING is the only property to carry
		// over.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation for the current facing, and that rotation is then
		// applied to the state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The base result is discarded; this method answers SUCCESS in every case.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only a ServerPlayer opens the screen, so on the client this method just returns SUCCESS.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Oak Jewerly Stand");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The menu gets a fresh buffer holding only the position, while openScreen is
					// given the same pos as well.
					return new JewerlyStandGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Null when the block entity is missing or is not a MenuProvider.
		return tileEntity instanceof MenuProvider ? (MenuProvider) tileEntity : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets its own entity of this type, and the instanceof checks further
		// down expect exactly this class.
		return new OakPlanksJewerlyStandBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// The event id and parameter go to the block entity; the answer is false when there is
		// none.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block goes on; a state change of this same block, such as a
		// new FACING, keeps the entity and its items.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof OakPlanksJewerlyStandBlockEntity be) {
				// Contents are spilled at pos before the base removal runs, while the entity can
				// still be read.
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
		// The value comes from the entity's contents via AbstractContainerMenu.m_38938_; it is 0
		// when the entity is absent or of another type.
		if (tileentity instanceof OakPlanksJewerlyStandBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
