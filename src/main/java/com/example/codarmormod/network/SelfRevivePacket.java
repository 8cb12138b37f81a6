package com.example.codarmormod.network;

import com.example.codarmormod.KnockoutManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The revive key was pressed; the server decides between a self-revive and reviving an ally.
 */
public class SelfRevivePacket {
	public SelfRevivePacket() {
	}

	/**
	 * Carries no data.
	 */
	public SelfRevivePacket(FriendlyByteBuf buf) {
	}

	public void toBytes(FriendlyByteBuf buf) {
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer sender = ctx.getSender();
			if (sender != null) {
				KnockoutManager.requestRevive(sender);
			}
		});
		ctx.setPacketHandled(true);
		return true;
	}
}
