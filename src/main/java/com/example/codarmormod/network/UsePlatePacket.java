package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The plate key was pressed; the server tries to put one plate into the worn vest.
 */
public class UsePlatePacket {
	public UsePlatePacket() {
	}

	/**
	 * Carries no data.
	 */
	public UsePlatePacket(FriendlyByteBuf buf) {
	}

	public void toBytes(FriendlyByteBuf buf) {
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer sender = ctx.getSender();
			if (sender != null) {
				ArmorGameHandler.tryInsertPlate(sender);
			}
		});
		ctx.setPacketHandled(true);
		return true;
	}
}
