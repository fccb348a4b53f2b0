/*
 * Registers one block entity type per wood type of jewelry stand under the mod id, each tying a
 * stand subclass constructor to exactly one block from RalroDexModBlocks. The types are built only
 * when the register fires on the mod bus, and each stand subclass reads its own field back in its
 * constructor, so no stand block entity can be created before this register has run.
 */
package ralrodex.init;

import ralrodex.RalroDexMod;
import ralrodex.block.entity.AcaciaPlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.BambooPlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.CrimsonPlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.DarkOakPlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.JunglePlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.MangrovePlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.OakPlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.SprucePlanksJewerlyStandBlockEntity;
import ralrodex.block.entity.WarpedPlanksJewerlyStandBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RalroDexModBlockEntities {
	/**
	 * Each type is valid only for its own block, so a stand's block entity is created for that
	 * block alone.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RalroDexMod.MODID);
	/**
	 * The supplier calls get() on the block, so that block must be registered first; the ::new
	 * reference fits because each stand constructor takes a position and a state.
	 */
	public static final RegistryObject<BlockEntityType<?>> OAK_PLANKS_JEWERLY_STAND = REGISTRY.register("oak_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(OakPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.OAK_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> SPRUCE_PLANKS_JEWERLY_STAND = REGISTRY.register("spruce_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(SprucePlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.SPRUCE_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> DARK_OAK_PLANKS_JEWERLY_STAND = REGISTRY.register("dark_oak_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(DarkOakPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.DARK_OAK_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> ACACIA_PLANKS_JEWERLY_STAND = REGISTRY.register("acacia_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(AcaciaPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.ACACIA_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> JUNGLE_PLANKS_JEWERLY_STAND = REGISTRY.register("jungle_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(JunglePlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.JUNGLE_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> MANGROVE_PLANKS_JEWERLY_STAND = REGISTRY.register("mangrove_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(MangrovePlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.MANGROVE_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> BAMBOO_PLANKS_JEWERLY_STAND = REGISTRY.register("bamboo_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(BambooPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.BAMBOO_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<?>> CRIMSON_PLANKS_JEWERLY_STAND = REGISTRY.register("crimson_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(CrimsonPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.CRIMSON_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
	/**
	 * Adding a wood needs an entry here with the same id string as its block, plus a stand
	 * subclass whose constructor reads the new field.
	 */
	public static final RegistryObject<BlockEntityType<?>> WARPED_PLANKS_JEWERLY_STAND = REGISTRY.register("warped_planks_jewerly_stand", () -> BlockEntityType.Builder.m_155273_(WarpedPlanksJewerlyStandBlockEntity::new, RalroDexModBlocks.WARPED_PLANKS_JEWERLY_STAND.get()).m_58966_(null));
}
