/*
 * A server-to-client snapshot of the local player's knockout state. It carries the downed flag,
 * the remaining ticks, revive progress and its total duration, a protective health value, whether
 * a revive is in progress, and an observer flag. The client passes the whole set to
 * showKnockoutState on the main thread, so each packet fully replaces the previous state.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class KnockoutStatePacket {
    private final boolean downed;
    private final int remainingTicks;
    /**
     * reviveProgress and reviveDurationTicks go together. Progress over duration gives the revive
     * fraction, so 30 of 60 means half done.
     */
    private final int reviveProgress;
    private final int reviveDurationTicks;
    private final float protectiveHp;
    private final boolean reviving;
    private final boolean observer;

    public KnockoutStatePacket(boolean downed, int remainingTicks, int reviveProgress, int reviveDurationTicks, float protectiveHp, boolean reviving) {
        // This six-argument form is for callers that aren't observers. It sets observer to false.
        this(downed, remainingTicks, reviveProgress, reviveDurationTicks, protectiveHp, reviving, false);
    }

    public KnockoutStatePacket(boolean downed, int remainingTicks, int reviveProgress, int reviveDurationTicks, float protectiveHp, boolean reviving, boolean observer) {
        this.downed = downed;
        this.remainingTicks = remainingTicks;
        this.reviveProgress = reviveProgress;
        this.reviveDurationTicks = reviveDurationTicks;
        this.protectiveHp = protectiveHp;
        this.reviving = reviving;
        this.observer = observer;
    }

    /**
     * This reads in the exact order toBytes writes: boolean, three VarInts, float, boolean,
     * boolean. Adding a field means changing both methods at the same position.
     */
    public KnockoutStatePacket(FriendlyByteBuf buf) {
        this.downed = buf.readBoolean();
        this.remainingTicks = buf.m_130242_();
        this.reviveProgress = buf.m_130242_();
        this.reviveDurationTicks = buf.m_130242_();
        this.protectiveHp = buf.readFloat();
        this.reviving = buf.readBoolean();
        this.observer = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.downed);
        // Tick counts use VarInts, so values up to 127 take one byte. Negative values take the
        // full five bytes.
        buf.m_130130_(this.remainingTicks);
        buf.m_130130_(this.reviveProgress);
        buf.m_130130_(this.reviveDurationTicks);
        buf.writeFloat(this.protectiveHp);
        buf.writeBoolean(this.reviving);
        buf.writeBoolean(this.observer);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> ClientPacketHandlers.showKnockoutState(this.downed, this.remainingTicks, this.reviveProgress, this.reviveDurationTicks, this.protectiveHp, this.reviving, this.observer));
        ctx.setPacketHandled(true);
        return true;
    }
}
