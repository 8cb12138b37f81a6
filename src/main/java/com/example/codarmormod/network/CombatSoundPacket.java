/*
 * Tells the client which combat sound to play, as an int code. The code is sent as a
 * variable-length int, and playback runs on the main thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CombatSoundPacket {
    /**
     * Sound codes known to this class: 0, 1 and 2. ClientPacketHandlers.playCombatSound decides
     * what each one plays.
     */
    public static final int KNOCK = 0;
    public static final int ELIMINATED = 1;
    public static final int VDOX = 2;
    private final int soundType;

    public CombatSoundPacket(int soundType) {
        this.soundType = soundType;
    }

    public CombatSoundPacket(FriendlyByteBuf buffer) {
        // A VarInt is used on both sides, so these small codes take a single byte.
        this.soundType = buffer.m_130242_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130130_(this.soundType);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> ClientPacketHandlers.playCombatSound(this.soundType));
        ctx.setPacketHandled(true);
        return true;
    }
}
