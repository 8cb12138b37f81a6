package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent when a perk item is used at the perk limit; the client asks which active perk to replace.
 */
public class OpenPerkReplacementPacket {
	private final String newPerk;
	private final InteractionHand hand;
	private final List<String> activePerks;

	public OpenPerkReplacementPacket(String newPerk, InteractionHand hand, List<String> activePerks) {
		this.newPerk = newPerk;
		this.hand = hand;
		this.activePerks = new ArrayList<>(activePerks);
	}

	/**
	 * New perk, hand, then a varint count and one string per active perk.
	 */
	public OpenPerkReplacementPacket(FriendlyByteBuf buf) {
		this.newPerk = buf.m_130277_();
		this.hand = buf.m_130066_(InteractionHand.class);
		int size = buf.m_130242_();
		this.activePerks = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			this.activePerks.add(buf.m_130277_());
		}
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130070_(this.newPerk);
		buf.m_130068_(this.hand);
		buf.m_130130_(this.activePerks.size());
		for (String perk : this.activePerks) {
			buf.m_130070_(perk);
		}
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.openPerkReplacement(this.newPerk, this.hand, this.activePerks));
		ctx.setPacketHandled(true);
		return true;
	}
}
