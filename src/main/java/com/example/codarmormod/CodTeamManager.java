package com.example.codarmormod;

import com.example.codarmormod.network.ModMessages;
import com.example.codarmormod.network.SyncTeamPacket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Team;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Teams are the scoreboard teams (/team). The server reads each player's team at the start of every
 * tick and sends the table to the clients whenever it changes.
 */
@Mod.EventBusSubscriber(modid = "codmod")
public final class CodTeamManager {
	private static final Map<UUID, String> TEAMS = new HashMap<>();

	private CodTeamManager() {
	}

	/** A player is allied with itself and with every player of its team. */
	public static boolean areAllied(UUID first, UUID second) {
		String team = TEAMS.get(first);
		return first.equals(second) || team != null && team.equals(TEAMS.get(second));
	}

	public static void setTeams(Map<UUID, String> teams) {
		TEAMS.clear();
		TEAMS.putAll(teams);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.START) {
			return;
		}
		Map<UUID, String> teams = new HashMap<>();
		for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
			Team team = player.m_5647_();
			if (team != null) {
				teams.put(player.m_20148_(), team.m_5758_());
			}
		}
		if (!teams.equals(TEAMS)) {
			setTeams(teams);
			ModMessages.sendToClients(new SyncTeamPacket(teams));
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			ModMessages.sendToPlayer(new SyncTeamPacket(TEAMS), player);
		}
	}
}
