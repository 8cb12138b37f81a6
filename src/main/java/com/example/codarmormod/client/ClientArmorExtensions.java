package com.example.codarmormod.client;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Client extensions for BODY_ARMOR. The defaults are enough: the vest renders with the vanilla
 * armor model and the texture its item names.
 */
public final class ClientArmorExtensions {
	private ClientArmorExtensions() {
	}

	public static void register(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
		});
	}
}
