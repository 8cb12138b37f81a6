package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent to the wearer whose armor took a hit; the client plays the hit or break sound.
 */
public class ArmorImpactSoundPacket {
	private final boolean armorCracked;

	public ArmorImpactSoundPacket(boolean armorCracked) {
		this.armorCracked = armorCracked;
	}

	public ArmorImpactSoundPacket(FriendlyByteBuf buf) {
		this.armorCracked = buf.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeBoolean(this.armorCracked);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.playLocalArmorImpact(this.armorCracked));
		ctx.setPacketHandled(true);
		return true;
	}
}
