/*
 * Lets tests run the mod end to end: each Game starts a new server, while the client is the single
 * shared Minecraft instance, attached only when it has no player. Tests move time with tick, which
 * advances server then client, and read results from the message log, recorded sounds, the open
 * screen's buttons and the drawn HUD strings.
 */
package com.example.codarmormod;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.standin.Host;

/** The stand-in host with the mod loaded: a fresh server, and the one client joined as the first player. */
final class Game {
	final MinecraftServer server = Host.start();
	final Minecraft client = Minecraft.m_91087_();

	ServerPlayer join(String name) {
		ServerPlayer player = server.join(name);
		// Later joins only add server players, so the client keeps playing as whoever joined
		// first.
		if (client.f_91074_ == null) {
			client.connect(player);
		}
		return player;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			client.tick();
		}
	}

	static void hold(ServerPlayer player, Item item, int count) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
	}

	/** Puts a vest on and lets the equipment change be seen. */
	void wearVest(ServerPlayer player, ItemStack vest) {
		player.m_150109_().m_6836_(38, vest);
		// One tick lets server and client handle the equipment change before the test goes on.
		tick(1);
	}

	static void hit(ServerPlayer attacker, ServerPlayer victim, float amount) {
		victim.m_6469_(victim.m_269291_().m_269075_(attacker), amount);
	}

	void team(String team, ServerPlayer... players) {
		for (ServerPlayer player : players) {
			server.m_129896_().m_6546_(player.m_6302_(), server.m_129896_().m_83492_(team));
		}
		tick(1);
	}

	/** The messages the server sent to this player, as its client decoded them. */
	static List<Object> received(ServerPlayer player) {
		// Filters the one channel's log by UUID, keeping that player's entries in the log's order.
		return NetworkRegistry.CHANNELS.get(new ResourceLocation("codmod", "messages")).log.stream()
				.filter(d -> d.player().m_20148_().equals(player.m_20148_())).map(d -> d.message()).toList();
	}

	static List<String> sounds(Level level) {
		// Only the path of each sound's id is kept, so tests compare against bare names.
		return level.sounds.stream().map(s -> s.sound().location().m_135815_()).toList();
	}

	Button button(String label) {
		// Takes the first Button on the open screen whose text equals the label; orElseThrow fails
		// the test when none matches.
		return client.f_91080_.m_6702_().stream().filter(w -> w instanceof Button b && b.m_6035_().getString().equals(label))
				.map(Button.class::cast).findFirst().orElseThrow();
	}

	String hud() {
		return String.join("\n", client.renderGui().strings());
	}
}
