/*
 * Wraps one NBT compound of armor data, writes and reads it as a whole, and hands it to
 * ClientPacketHandlers.syncLocalArmor on the game thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The owner's full armor data, as written by PlayerArmorData.saveNBT.
 */
public class SyncArmorDataPacket {
	private final CompoundTag data;

	public SyncArmorDataPacket(CompoundTag data) {
		// The tag is kept by reference, so any change made to it before toBytes runs is what gets
		// sent.
		this.data = data;
	}

	public SyncArmorDataPacket(FriendlyByteBuf buf) {
		this.data = buf.m_130260_();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130079_(this.data);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.syncLocalArmor(this.data));
		ctx.setPacketHandled(true);
		return true;
	}
}
