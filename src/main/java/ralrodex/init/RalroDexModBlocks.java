/*
 * Declares the deferred block register and one jewelry stand block per wood type, each made by its
 * own no-argument block class when the register fires. The item register and the block entity
 * register both fetch these fields, wrapping each block in an item and binding each block entity
 * type to one block.
 */
package ralrodex.init;

import ralrodex.RalroDexMod;
import ralrodex.block.AcaciaPlanksJewerlyStandBlock;
import ralrodex.block.BambooPlanksJewerlyStandBlock;
import ralrodex.block.CrimsonPlanksJewerlyStandBlock;
import ralrodex.block.DarkOakPlanksJewerlyStandBlock;
import ralrodex.block.JunglePlanksJewerlyStandBlock;
import ralrodex.block.MangrovePlanksJewerlyStandBlock;
import ralrodex.block.OakPlanksJewerlyStandBlock;
import ralrodex.block.SprucePlanksJewerlyStandBlock;
import ralrodex.block.WarpedPlanksJewerlyStandBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RalroDexModBlocks {
	/**
	 * Until the mod constructor hooks this to the mod event bus, the suppliers below never run and
	 * the fields hold no block.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, RalroDexMod.MODID);
	/**
	 * The item and block entity registers use these same id strings, so keep all three in step
	 * when renaming.
	 */
	public static final RegistryObject<Block> OAK_PLANKS_JEWERLY_STAND = REGISTRY.register("oak_planks_jewerly_stand", () -> new OakPlanksJewerlyStandBlock());
	public static final RegistryObject<Block> SPRUCE_PLANKS_JEWERLY_STAND = REGISTRY.register("spruce_planks_jewerly_stand", () -> new SprucePlanksJewerlyStandBlock());
	public static final RegistryObject<Block> DARK_OAK_PLANKS_JEWERLY_STAND = REGISTRY.register("dark_oak_planks_jewerly_stand", () -> new DarkOakPlanksJewerlyStandBlock());
	public static final RegistryObject<Block> ACACIA_PLANKS_JEWERLY_STAND = REGISTRY.register("acacia_planks_jewerly_stand", () -> new AcaciaPlanksJewerlyStandBlock());
	public static final RegistryObject<Block> JUNGLE_PLANKS_JEWERLY_STAND = REGISTRY.register("jungle_planks_jewerly_stand", () -> new JunglePlanksJewerlyStandBlock());
	public static final RegistryObject<Block> MANGROVE_PLANKS_JEWERLY_STAND = REGISTRY.register("mangrove_planks_jewerly_stand", () -> new MangrovePlanksJewerlyStandBlock());
	public static final RegistryObject<Block> BAMBOO_PLANKS_JEWERLY_STAND = REGISTRY.register("bamboo_planks_jewerly_stand", () -> new BambooPlanksJewerlyStandBlock());
	public static final RegistryObject<Block> CRIMSON_PLANKS_JEWERLY_STAND = REGISTRY.register("crimson_planks_jewerly_stand", () -> new CrimsonPlanksJewerlyStandBlock());
	public static final RegistryObject<Block> WARPED_PLANKS_JEWERLY_STAND = REGISTRY.register("warped_planks_jewerly_stand", () -> new WarpedPlanksJewerlyStandBlock());
}
