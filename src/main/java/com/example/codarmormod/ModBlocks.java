/*
 * Registers the supply crate block on its own deferred register and its block item on ModItems'
 * register. Only the block register is attached to the bus here.
 */
package com.example.codarmormod;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The supply crate block, and its item in ModItems.ITEMS. */
public final class ModBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "codmod");

	public static final RegistryObject<Block> SUPPLY_CRATE = BLOCKS.register("supply_crate",
			() -> new SupplyCrateBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));
	/**
	 * Goes on ModItems.ITEMS, so it reaches the bus through ModItems.register, not here.
	 */
	public static final RegistryObject<Item> SUPPLY_CRATE_ITEM = ModItems.ITEMS.register("supply_crate",
			() -> new BlockItem(SUPPLY_CRATE.get(), new Item.Properties()));

	private ModBlocks() {
	}

	public static void register(IEventBus bus) {
		BLOCKS.register(bus);
	}
}
