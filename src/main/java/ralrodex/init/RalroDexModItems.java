/*
 * Registers a block item for each jewelry stand block under the same id, all through one helper so
 * every stand item gets the same default item properties.
 */
package ralrodex.init;

import ralrodex.RalroDexMod;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RalroDexModItems {
	/**
	 * Hooked to the mod bus in the mod constructor, right after the block register.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, RalroDexMod.MODID);
	/**
	 * Each stand's block item shares the block's registry name, so placing it places that block.
	 */
	public static final RegistryObject<Item> OAK_PLANKS_JEWERLY_STAND = block("oak_planks_jewerly_stand", RalroDexModBlocks.OAK_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> SPRUCE_PLANKS_JEWERLY_STAND = block("spruce_planks_jewerly_stand", RalroDexModBlocks.SPRUCE_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> DARK_OAK_PLANKS_JEWERLY_STAND = block("dark_oak_planks_jewerly_stand", RalroDexModBlocks.DARK_OAK_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> ACACIA_PLANKS_JEWERLY_STAND = block("acacia_planks_jewerly_stand", RalroDexModBlocks.ACACIA_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> JUNGLE_PLANKS_JEWERLY_STAND = block("jungle_planks_jewerly_stand", RalroDexModBlocks.JUNGLE_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> MANGROVE_PLANKS_JEWERLY_STAND = block("mangrove_planks_jewerly_stand", RalroDexModBlocks.MANGROVE_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> BAMBOO_PLANKS_JEWERLY_STAND = block("bamboo_planks_jewerly_stand", RalroDexModBlocks.BAMBOO_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> CRIMSON_PLANKS_JEWERLY_STAND = block("crimson_planks_jewerly_stand", RalroDexModBlocks.CRIMSON_PLANKS_JEWERLY_STAND);
	public static final RegistryObject<Item> WARPED_PLANKS_JEWERLY_STAND = block("warped_planks_jewerly_stand", RalroDexModBlocks.WARPED_PLANKS_JEWERLY_STAND);

	/**
	 * Keeps the block's RegistryObject and calls get() only inside the supplier, so the block is
	 * looked up when items register, after blocks exist.
	 */
	private static RegistryObject<Item> block(String name, RegistryObject<Block> block) {
		// A fresh default properties object for each item, so no stack size or rarity is changed.
		return REGISTRY.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
