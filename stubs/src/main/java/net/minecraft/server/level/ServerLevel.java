// Stand-in for Minecraft's ServerLevel: ticks its entities and lets players pick up knives in the ground.
package net.minecraft.server.level;

import java.util.HashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false, new HashMap<>());
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() { return server; }

	@Override
	public Scoreboard m_6188_() { return server.m_129896_(); }

	public void tick() {
		gameTime++;
		for (Entity entity : entities()) {
			if (entity.m_213877_()) {
				removeEntity(entity);
				continue;
			}
			entity.m_8119_();
			if (entity instanceof AbstractArrow arrow) {
				for (Player player : m_6907_()) {
					// Pickup here needs distance under 1.5 (2.25 squared); Minecraft uses the
					// player's box touching it.
					if (player.m_6084_() && player.m_20280_(arrow) < 2.25) { arrow.m_6123_(player); }
				}
			}
		}
	}
}
