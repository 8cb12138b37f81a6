/*
 * Carries a kill-feed entry from server to client: the killer's name, the victim's name and
 * whether the kill wiped a squad. On receipt, it passes the entry to the client display on the
 * main thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class KillFeedPacket {
    private final String killerName;
    private final String victimName;
    private final boolean squadWipe;

    public KillFeedPacket(String killerName, String victimName, boolean squadWipe) {
        this.killerName = killerName;
        this.victimName = victimName;
        this.squadWipe = squadWipe;
    }

    public KillFeedPacket(FriendlyByteBuf buffer) {
        // The 32-character limit here must stay equal to the one in toBytes. Otherwise names near
        // the limit are accepted by one side but rejected by the other.
        this.killerName = buffer.m_130136_(32);
        this.victimName = buffer.m_130136_(32);
        this.squadWipe = buffer.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        // Names are written as length-prefixed strings with a 32-character limit, then the flag.
        buffer.m_130072_(this.killerName, 32);
        buffer.m_130072_(this.victimName, 32);
        buffer.writeBoolean(this.squadWipe);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> ClientPacketHandlers.showKillFeed(this.killerName, this.victimName, this.squadWipe));
        ctx.setPacketHandled(true);
        return true;
    }
}
