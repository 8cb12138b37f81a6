package com.example.codarmormod;

import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.UpdateCratePacket;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A crate that, opened with a right click, hands out one random supply and one random piece of
 * gear from the mod's own items. The client asks the server to open it with an UpdateCratePacket.
 */
public class SupplyCrateBlock extends Block {
	private static final Random RANDOM = new Random();
	private static final List<Supplier<Item>> SUPPLIES = List.of(ModItems.ARMOR_PLATE, ModItems.STIM,
			ModItems.SELF_REVIVE, ModItems.THROWING_KNIFE);
	private static final List<Supplier<Item>> GEAR = List.of(ModItems.BODY_ARMOR, ModItems.UAV_ITEM,
			ModItems.TEMPERED_PERK, ModItems.SPRINTER_PERK, ModItems.MEDIC_PERK, ModItems.CLIMBER_PERK,
			ModItems.GHOST_PERK, ModItems.SCOUT_PERK, ModItems.GRENADIER_PERK, ModItems.QUICK_FIX_PERK,
			ModItems.ALERTNESS_PERK, ModItems.COLD_BLOODED_PERK);

	public SupplyCrateBlock(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (level.m_5776_()) {
			ModMessages.sendToServer(new UpdateCratePacket(pos));
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}

	/** Server side of the crate's use; nothing happens unless a crate stands at pos. */
	public static void open(ServerPlayer player, BlockPos pos) {
		Level level = player.m_9236_();
		if (level.m_8055_(pos).m_60734_() != ModBlocks.SUPPLY_CRATE.get()) {
			return;
		}
		player.m_150109_().m_36054_(new ItemStack(SUPPLIES.get(RANDOM.nextInt(SUPPLIES.size())).get()));
		player.m_150109_().m_36054_(new ItemStack(GEAR.get(RANDOM.nextInt(GEAR.size())).get()));
		level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
				ModSounds.SUPPLY_CRATE_OPEN.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
	}
}
