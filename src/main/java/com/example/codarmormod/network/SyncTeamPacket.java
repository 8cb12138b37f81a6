package com.example.codarmormod.network;

import com.example.codarmormod.CodTeamManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The whole team table, player id to team name; the client replaces its copy with it.
 */
public class SyncTeamPacket {
	private final Map<UUID, String> teams;

	public SyncTeamPacket(Map<UUID, String> teams) {
		// Copied, so the server's table can change while this packet waits to be sent.
		this.teams = new HashMap<>(teams);
	}

	/**
	 * A varint count, then one id and team name per entry.
	 */
	public SyncTeamPacket(FriendlyByteBuf buf) {
		int size = buf.m_130242_();
		this.teams = new HashMap<>();
		for (int i = 0; i < size; i++) {
			UUID playerId = buf.m_130259_();
			String team = buf.m_130277_();
			this.teams.put(playerId, team);
		}
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130130_(this.teams.size());
		for (Map.Entry<UUID, String> entry : this.teams.entrySet()) {
			buf.m_130077_(entry.getKey());
			buf.m_130070_(entry.getValue());
		}
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> CodTeamManager.setTeams(this.teams));
		ctx.setPacketHandled(true);
		return true;
	}
}
