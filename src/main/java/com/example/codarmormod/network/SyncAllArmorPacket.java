/*
 * Sends a snapshot of one player's armor. The constructor reads seven values out of
 * PlayerArmorData, and toBytes writes them after the player's UUID. The buffer constructor reads
 * them back in the same order, and handle passes them with the UUID to
 * ClientPacketHandlers.syncArmor on the game thread.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.PlayerArmorData;
import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * One player's armor values, sent to every client so each can show that player's state.
 */
public class SyncAllArmorPacket {
	/**
	 * Identifies whose armor this is, since each client can receive one such packet per player.
	 */
	private final UUID playerId;
	private final float armorHealth;
	private final float maxArmorHealth;
	private final int maxSlots;
	private final float hpPerSlot;
	private final boolean tempered;
	private final boolean specialist;

	/**
	 * The values are copied now, so later changes to data do not alter the packet.
	 */
	public SyncAllArmorPacket(UUID playerId, PlayerArmorData data) {
		this.playerId = playerId;
		this.armorHealth = data.getArmorHealth();
		this.maxArmorHealth = data.getMaxArmorHealth();
		this.maxSlots = data.getMaxSlots();
		this.hpPerSlot = data.getHpPerSlot();
		this.tempered = data.isTempered();
		this.specialist = data.isSpecialist();
	}

	/**
	 * Field order must mirror toBytes.
	 */
	public SyncAllArmorPacket(FriendlyByteBuf buf) {
		this.playerId = buf.m_130259_();
		this.armorHealth = buf.readFloat();
		this.maxArmorHealth = buf.readFloat();
		// maxSlots is the only varint; the three floats take four bytes each, so with a one-byte
		// slot count the packet is 16 + 12 + 1 + 2 = 31 bytes.
		this.maxSlots = buf.m_130242_();
		this.hpPerSlot = buf.readFloat();
		this.tempered = buf.readBoolean();
		this.specialist = buf.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130077_(this.playerId);
		buf.writeFloat(this.armorHealth);
		buf.writeFloat(this.maxArmorHealth);
		buf.m_130130_(this.maxSlots);
		buf.writeFloat(this.hpPerSlot);
		buf.writeBoolean(this.tempered);
		buf.writeBoolean(this.specialist);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		// Queued so ClientPacketHandlers.syncArmor runs on the game thread, not on the network
		// thread that decoded the packet.
		ctx.enqueueWork(() -> ClientPacketHandlers.syncArmor(this.playerId, this.armorHealth, this.maxArmorHealth, this.maxSlots, this.hpPerSlot, this.tempered, this.specialist));
		ctx.setPacketHandled(true);
		return true;
	}
}
