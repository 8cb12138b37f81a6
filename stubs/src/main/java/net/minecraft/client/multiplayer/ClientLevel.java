// Stand-in for Minecraft's ClientLevel: the client's copy of the server level, its players kept in step.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
	private final ServerLevel source;

	public ClientLevel(ServerLevel source) {
		super(true, source.blocks());
		this.source = source;
	}

	@Override
	public MinecraftServer m_7654_() { return null; }

	@Override
	public Scoreboard m_6188_() { return source.m_6188_(); }

	/** Adds, moves and removes the client's players to match the server's; the local one is kept. */
	public void follow(LocalPlayer local) {
		gameTime = source.m_46467_();
		entities.values().removeIf(entity -> !(source.m_6815_(entity.m_19879_()) instanceof ServerPlayer));
		for (Entity entity : source.entities()) {
			if (entity instanceof ServerPlayer player) {
				Entity copy = entities.computeIfAbsent(player.m_19879_(), id ->
						player.m_20148_().equals(local.m_20148_()) ? local : new AbstractClientPlayer(this, player));
				copy.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
				copy.m_146922_(player.m_146908_());
				copy.m_146926_(player.m_146909_());
			}
		}
	}
}
