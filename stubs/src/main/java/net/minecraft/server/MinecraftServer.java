// Stand-in for Minecraft's integrated server: one level, its players, ticks, log in and out, respawn.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final Scoreboard scoreboard = new Scoreboard();
	private final ServerLevel overworld = new ServerLevel(this);
	private int tickCount;

	public MinecraftServer() { ServerLifecycleHooks.setCurrentServer(this); }
	public PlayerList m_6846_() { return playerList; }
	public int m_129921_() { return tickCount; }
	public Scoreboard m_129896_() { return scoreboard; }

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		tickCount++;
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		overworld.m_7967_(player);
		playerList.m_11314_().add(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void leave(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		playerList.m_11314_().remove(player);
		overworld.removeEntity(player);
	}

	/** A new player object with the same id and inventory takes the dead one's place, as after death. */
	public ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(this, overworld, old.m_6302_());
		player.m_20234_(old.m_19879_());
		player.m_20084_(old.m_20148_());
		// Operator level lives on the player here; Minecraft reads it from the server's op list.
		player.permissionLevel = old.permissionLevel;
		// Always copies the inventory; Minecraft keeps it on death only under the keepInventory
		// rule.
		for (int slot = 0; slot < old.m_150109_().m_6643_(); slot++) {
			player.m_150109_().m_6836_(slot, old.m_150109_().m_8020_(slot));
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		playerList.m_11314_().set(playerList.m_11314_().indexOf(old), player);
		overworld.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}
}
