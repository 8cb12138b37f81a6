/*
 * Carries a list of entity ids as a varint count followed by varint ids, then hands the list to
 * ClientPacketHandlers.highlightUavTargets on the game thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Entity ids a UAV scan found, for the user's HUD to mark.
 */
public class UavHighlightPacket {
	private final List<Integer> entityIds;

	public UavHighlightPacket(List<Integer> entityIds) {
		// A copy, so the caller's list can change without affecting what is sent.
		this.entityIds = new ArrayList<>(entityIds);
	}

	/**
	 * A varint count, then one varint id per entity.
	 */
	public UavHighlightPacket(FriendlyByteBuf buf) {
		// The count comes first so the reader knows how many ids follow; a count of 0 yields an
		// empty list.
		int size = buf.m_130242_();
		this.entityIds = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			this.entityIds.add(buf.m_130242_());
		}
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130130_(this.entityIds.size());
		for (int id : this.entityIds) {
			buf.m_130130_(id);
		}
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.highlightUavTargets(this.entityIds));
		ctx.setPacketHandled(true);
		return true;
	}
}
