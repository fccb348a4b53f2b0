/*
 * Defines a four-way facing stand block whose contents live in an
 * AcaciaPlanksJewerlyStandBlockEntity. FACING is chosen at placement, remapped on rotation and
 * mirroring, and read by the outline-shape switch. Using the block on the server opens a
 * JewerlyStandGuiMenu that is tied to the block position. The block entity supplies the menu
 * provider, handles block events and gives the comparator output, and its contents are dropped
 * when a different block replaces this one.
 */
package ralrodex.block;

import io.netty.buffer.Unpooled;

import ralrodex.block.entity.AcaciaPlanksJewerlyStandBlockEntity;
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

public class AcaciaPlanksJewerlyStandBlock extends Block implements EntityBlock {
	/**
	 * The shared horizontal direction property; it must be registered in m_7926_ before the
	 * constructor can set it on the default state.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public AcaciaPlanksJewerlyStandBlock() {
		// The lambda returns false for every state and position, whatever block or location is
		// checked.
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_()
				.m_60924_((bs, br, bp) -> false));
		// New stands default to NORTH until m_5573_ picks a direction at placement.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Returns true for every state, independent of position.
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Always 0, for every state and position.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case is the same seven boxes turned to the facing: two tall posts (height 13.5),
		// two low feet (height 2) and three rails at rising heights. For example, the NORTH rail
		// at z 3.5 to 5.5 becomes x 16-5.5 = 10.5 to 16-3.5 = 12.5 for EAST, and the NORTH post at
		// (0,0,13)-(1,13.5,15) becomes (1,0,0)-(3,13.5,1).
		return switch (state.m_61143_(FACING)) {
			case NORTH -> Shapes.m_83124_(m_49796_(0, 0, 13, 1, 13.5, 15),
					m_49796_(0, 0, 1, 1, 2, 3),
					m_49796_(15, 0, 13, 16, 13.5, 15),
					m_49796_(15, 0, 1, 16, 2, 3),
					m_49796_(0, 3, 3.5, 16, 4, 5.5),
					m_49796_(0, 5.8, 7.1, 16, 6.8, 9.1),
					m_49796_(0, 8.7, 10.6, 16, 9.7, 12.6)
			);
			case EAST -> Shapes.m_83124_(m_49796_(1, 0, 0, 3, 13.5, 1),
					m_49796_(13, 0, 0, 15, 2, 1),
					m_49796_(1, 0, 15, 3, 13.5, 16),
					m_49796_(13, 0, 15, 15, 2, 16),
					m_49796_(10.5, 3, 0, 12.5, 4, 16),
					m_49796_(6.9, 5.8, 0, 8.9, 6.8, 16),
					m_49796_(3.4, 8.7, 0, 5.4, 9.7, 16)
			);
			case WEST -> Shapes.m_83124_(m_49796_(13, 0, 15, 15, 13.5, 16),
					m_49796_(1, 0, 15, 3, 2, 16),
					m_49796_(13, 0, 0, 15, 13.5, 1),
					m_49796_(1, 0, 0, 3, 2, 1),
					m_49796_(3.5, 3, 0, 5.5, 4, 16),
					m_49796_(7.1, 5.8, 0, 9.1, 6.8, 16),
					m_49796_(10.6, 8.7, 0, 12.6, 9.7, 16)
			);
			// The default branch serves SOUTH, mirroring NORTH in z (3.5 to 5.5 becomes 10.5 to
			// 12.5).
			default -> Shapes.m_83124_(m_49796_(15, 0, 1, 16, 13.5, 3),
					m_49796_(15, 0, 13, 16, 2, 15),
					m_49796_(0, 0, 1, 1, 13.5, 3),
					m_49796_(0, 0, 13, 1, 2, 15),
					m_49796_(0, 3, 10.5, 16, 4, 12.5),
					m_49796_(0, 5.8, 6.9, 16, 6.8, 8.9),
					m_49796_(0, 8.7, 3.4, 16, 9.7, 5.4)
			);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// FACING is derived from the placement context's direction, so the stand's orientation
		// depends on how it was placed.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotating and mirroring only remap FACING, so the shape switch follows the new direction.
		return (state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING))));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The super result is ignored; the method returns SUCCESS on both client and server.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only the server-side player opens the screen; NetworkHooks sends pos to the client as
		// extra data.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Acacia Jewerly Stand");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a fresh buffer holding pos, so JewerlyStandGuiMenu
					// reads the same data on both sides.
					return new JewerlyStandGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when no block entity is present or it does not implement MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// The other methods here cast to this exact type, so it must match.
		return new AcaciaPlanksJewerlyStandBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Forwards the event to the block entity, or reports false when none exists at pos.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Runs only when the block itself changes; a mere state change such as rotation neither
		// drops items nor calls super.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof AcaciaPlanksJewerlyStandBlockEntity be) {
				// The entity is read and emptied before super, which can remove it.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// True for every state, so comparators query m_6782_.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		BlockEntity tileentity = world.m_7702_(pos);
		// Returns 0 if the entity is missing or of another type.
		if (tileentity instanceof AcaciaPlanksJewerlyStandBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		else
			return 0;
	}
}
