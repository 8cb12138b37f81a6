package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet sent from server to client to show a score popup effect
 */
public class ScorePopupPacket {
    private final int points;
    private final String label;

    public ScorePopupPacket(int points, String label) {
        this.points = points;
        this.label = label;
    }

    /**
     * Fields are read in the order toBytes writes them, so changing one side without the other
     * misreads the packet.
     */
    public ScorePopupPacket(FriendlyByteBuf buf) {
        this.points = buf.m_130242_();
        this.label = buf.m_130136_(32); // Max 32 chars for label
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130130_(points);
        // This 32 limit must match the one used when decoding.
        buf.m_130072_(label, 32);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Deferred to the main thread, since the handler itself runs on the network thread.
        context.enqueueWork(() -> {
            // Client-side only: show the visual effect
            ClientPacketHandlers.showScorePopup(points, label);
        });
        context.setPacketHandled(true);
        return true;
    }
}
