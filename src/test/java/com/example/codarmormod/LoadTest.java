/*
 * Checks what loading sets up (items, sounds, key mappings, the knife renderer, the creative tab
 * order), then the throwing knife's hit and pickup, item tooltips and the moved chat box.
 */
package com.example.codarmormod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.codarmormod.client.ThrowingKnifeRenderer;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
	private final Game game = new Game();

	@Test
	void loadRegistersEverythingTheStartHandsOn() {
		assertEquals(18, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(16, ForgeRegistries.SOUND_EVENTS.getValues().size());
		assertEquals(30.0, Config.MAX_ARMOR_HEALTH.get());
		// Three key mappings, matching the G, H and K keys the other tests press.
		assertEquals(3, game.client.f_91066_.f_92059_.size());
		assertInstanceOf(ThrowingKnifeRenderer.class, EntityRenderersEvent.RegisterRenderers.PROVIDERS
				.get(ModEntities.THROWING_KNIFE.get()).m_174009_(new EntityRendererProvider.Context()));
	}

	@Test
	void creativeTabListsItsItemsInOrder() {
		List<String> ids = ModCreativeTabs.COD_TAB.get().m_261235_().stream()
				.map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();
		assertEquals(List.of("body_armor", "armor_plate", "stim", "self_revive", "supply_crate", "tempered_perk",
				"sprinter_perk", "medic_perk", "climber_perk", "ghost_perk", "scout_perk", "grenadier_perk",
				"quick_fix_perk", "alertness_perk", "cold_blooded_perk", "specialist_perk", "throwing_knife", "uav"), ids);
	}

	@Test
	void thrownKnifeHitsAPlayerForThirty() {
		ServerPlayer thrower = game.join("Thrower");
		ServerPlayer target = game.join("Target");
		target.m_6034_(0, 0, 6);
		Game.hold(thrower, ModItems.THROWING_KNIFE.get(), 3);
		thrower.useItem(InteractionHand.MAIN_HAND);
		// The first throw uses one knife and starts the item cooldown; the second use during that
		// cooldown must leave the count at 2.
		assertEquals(2, thrower.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		assertTrue(thrower.m_36335_().m_41519_(ModItems.THROWING_KNIFE.get()));
		thrower.useItem(InteractionHand.MAIN_HAND);
		assertEquals(2, thrower.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
		// Five ticks give the knife time to cross the 6 blocks to the target.
		game.tick(5);
		// 30 damage downs the player instead of killing them.
		assertTrue(KnockoutManager.isKnockedOut(target));
		assertTrue(Game.sounds(target.m_9236_()).containsAll(List.of("knife_throw", "knife_hit")));
		assertTrue(thrower.m_9236_().entities().stream().noneMatch(ThrowingKnifeEntity.class::isInstance));
	}

	@Test
	void knifeInABlockIsPickedUpAsOneKnife() {
		ServerPlayer thrower = game.join("Picker");
		// A crate at z 4 gives the knife a block to stick in.
		thrower.m_9236_().m_46597_(new BlockPos(0, 1, 4), ModBlocks.SUPPLY_CRATE.get().m_49966_(), 3);
		Game.hold(thrower, ModItems.THROWING_KNIFE.get(), 1);
		thrower.useItem(InteractionHand.MAIN_HAND);
		game.tick(3);
		assertTrue(Game.sounds(thrower.m_9236_()).contains("knife_stick"));
		// Standing 0.4 blocks from the crate's face lets the thrower pick the stuck knife up
		// within a tick; the count returns to the single knife thrown.
		thrower.m_6034_(0, 1, 3.6);
		game.tick(1);
		assertEquals(1, thrower.m_150109_().count(ModItems.THROWING_KNIFE.get()));
	}

	@Test
	void everyItemButTheKnifeShowsItsTooltip() {
		game.join("Reader");
		for (ItemStack stack : ModCreativeTabs.COD_TAB.get().m_261235_()) {
			if (stack.m_150930_(ModItems.THROWING_KNIFE.get())) {
				continue;
			}
			List<Component> lines = game.client.tooltip(stack);
			// Each tooltip needs more than four lines, the name plus at least four, and a
			// translated name rather than a raw item. key.
			assertTrue(lines.size() > 4, stack.toString());
			assertFalse(lines.get(0).getString().startsWith("item."), stack.toString());
		}
	}

	@Test
	void chatSitsAtTheRight() {
		game.join("Chatter");
		int[] position = game.client.chatPosition();
		// x works out to 140: the 480-wide window less 320 and a further 20; y is 45 instead of
		// the 222 (270 - 48) that chatPosition passes in.
		assertEquals(480 - 320 - 20, position[0]);
		assertEquals(45, position[1]);
	}
}
