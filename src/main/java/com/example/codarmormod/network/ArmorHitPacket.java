/*
 * A server-to-client message with three flags for a hit on armor: whether the armor cracked,
 * whether the target had the tempered state, and whether the hit caused a knockout. On receipt, it
 * hands the flags to the client's hit-marker display on the main thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ArmorHitPacket {
    private final boolean armorCracked;
    private final boolean targetTempered;
    private final boolean knockout;

    /**
     * Senders that don't track knockouts use this constructor, which sets knockout to false.
     */
    public ArmorHitPacket(boolean armorCracked, boolean targetTempered) {
        this(armorCracked, targetTempered, false);
    }

    public ArmorHitPacket(boolean armorCracked, boolean targetTempered, boolean knockout) {
        this.armorCracked = armorCracked;
        this.targetTempered = targetTempered;
        this.knockout = knockout;
    }

    /**
     * Fields are read in the same order toBytes writes them. Reordering one side without the other
     * would mix up the flags.
     */
    public ArmorHitPacket(FriendlyByteBuf buffer) {
        this.armorCracked = buffer.readBoolean();
        this.targetTempered = buffer.readBoolean();
        this.knockout = buffer.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.armorCracked);
        buffer.writeBoolean(this.targetTempered);
        buffer.writeBoolean(this.knockout);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // The marker is queued on the client main thread, not run on the network thread. The
        // message is then marked handled.
        ctx.enqueueWork(() -> ClientPacketHandlers.showArmorHitMarker(this.armorCracked, this.targetTempered, this.knockout));
        ctx.setPacketHandled(true);
        return true;
    }
}
