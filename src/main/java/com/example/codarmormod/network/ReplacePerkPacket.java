/*
 * Sends the player's perk-swap choice to the server: two perk names and the hand, written and read
 * in the same order. On the game thread, ArmorGameHandler.replacePerk receives them together with
 * the sending player.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

/**
 * The choice made in PerkReplacementScreen: drop perkToRemove and take newPerk from the item in
 * hand.
 */
public class ReplacePerkPacket {
	private final String newPerk;
	private final String perkToRemove;
	private final InteractionHand hand;

	public ReplacePerkPacket(String newPerk, String perkToRemove, InteractionHand hand) {
		this.newPerk = newPerk;
		this.perkToRemove = perkToRemove;
		this.hand = hand;
	}

	/**
	 * Both strings share a type, so swapping their read order would not fail; it would silently
	 * pass the new perk as the one to remove.
	 */
	public ReplacePerkPacket(FriendlyByteBuf buf) {
		this.newPerk = buf.m_130277_();
		this.perkToRemove = buf.m_130277_();
		this.hand = buf.m_130066_(InteractionHand.class);
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130070_(this.newPerk);
		buf.m_130070_(this.perkToRemove);
		buf.m_130068_(this.hand);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			// If the context has no sending player, the request is dropped.
			ServerPlayer sender = ctx.getSender();
			if (sender != null) {
				ArmorGameHandler.replacePerk(sender, this.newPerk, this.perkToRemove, this.hand);
			}
		});
		ctx.setPacketHandled(true);
		return true;
	}
}
