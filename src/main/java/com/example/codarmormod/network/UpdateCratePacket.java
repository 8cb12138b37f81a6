/*
 * Sends one block position to the server, which passes it with the sending player to
 * SupplyCrateBlock.open on the game thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.SupplyCrateBlock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Asks the server to open the supply crate at pos for the sender.
 */
public class UpdateCratePacket {
	private final BlockPos pos;

	public UpdateCratePacket(BlockPos pos) {
		this.pos = pos;
	}

	public UpdateCratePacket(FriendlyByteBuf buf) {
		this.pos = buf.m_130135_();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130064_(this.pos);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer sender = ctx.getSender();
			// A packet with no sending player is dropped without opening anything.
			if (sender != null) {
				SupplyCrateBlock.open(sender, this.pos);
			}
		});
		ctx.setPacketHandled(true);
		return true;
	}
}
