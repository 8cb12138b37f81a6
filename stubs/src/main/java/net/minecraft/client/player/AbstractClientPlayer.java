// Stand-in for Minecraft's AbstractClientPlayer: the client's copy of a player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(ClientLevel level, Player source) {
		super(level, source.m_6302_());
		m_20234_(source.m_19879_());
		m_20084_(source.m_20148_());
	}
}
