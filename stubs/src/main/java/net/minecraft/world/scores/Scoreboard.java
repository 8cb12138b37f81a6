// Stand-in for Minecraft's Scoreboard: the teams that the /team command makes and joins.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, PlayerTeam> teams = new HashMap<>();
	private final Map<String, PlayerTeam> teamOfPlayer = new HashMap<>();

	/**
	 * Gives back the team already held under that name, where Minecraft's throws for a name
	 * already taken.
	 */
	public PlayerTeam m_83492_(String teamName) { return teams.computeIfAbsent(teamName, PlayerTeam::new); }

	public boolean m_6546_(String player, PlayerTeam team) {
		PlayerTeam old = teamOfPlayer.put(player, team);
		if (old != null) { old.m_6809_().remove(player); }
		team.m_6809_().add(player);
		return true;
	}

	public PlayerTeam m_83500_(String player) { return teamOfPlayer.get(player); }
}
