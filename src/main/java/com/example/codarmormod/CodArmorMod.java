/*
 * Sets up the mod: the constructor gives the mod event bus to the block, item, entity, creative
 * tab and sound registers, then registers the common config and the network channel. A client-only
 * nested class registers the throwing knife's renderer.
 */
package com.example.codarmormod;

import com.example.codarmormod.client.ThrowingKnifeRenderer;
import com.example.codarmormod.network.ModMessages;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hands the mod event bus to every deferred register, registers the config and
 * the network channel.
 */
@Mod("codmod")
public class CodArmorMod {
	public CodArmorMod(FMLJavaModLoadingContext context) {
		IEventBus bus = context.getModEventBus();
		ModBlocks.register(bus);
		ModItems.register(bus);
		ModEntities.register(bus);
		ModCreativeTabs.register(bus);
		ModSounds.SOUND_EVENTS.register(bus);
		// The COMMON type gives both sides one config, which the server's balance code reads and
		// saves.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		ModMessages.register();
	}

	@Mod.EventBusSubscriber(modid = "codmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class ClientEvents {
		private ClientEvents() {
		}

		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// The renderer constructor serves as the factory for the knife entity type.
			event.registerEntityRenderer(ModEntities.THROWING_KNIFE.get(), ThrowingKnifeRenderer::new);
		}
	}
}
