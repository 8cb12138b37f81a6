/*
 * Carries nine balance settings as five doubles and four ints. toBytes writes them in a fixed
 * order, and the buffer constructor reads them back in that same order. handle defers the call to
 * ClientPacketHandlers.openBalanceConfig to the game thread. The fields are protected so
 * UpdateBalanceConfigPacket can reuse this layout and read them in its own handle.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * The nine balance values. From the server, the client opens BalanceConfigScreen filled with them;
 * UpdateBalanceConfigPacket carries them the other way.
 */
public class BalanceConfigPacket {
	/**
	 * Final and protected: set once in either constructor and read by the subclass's handler.
	 */
	protected final double maxArmorHealth;
	protected final double armorHpPerPlate;
	protected final int maxActivePerks;
	protected final int plateCooldownTicks;
	protected final int uavScanRange;
	protected final double stimHealPerTick;
	protected final int quickFixDurationTicks;
	protected final double quickFixPlateCooldownMultiplier;
	protected final double quickFixHealPerTick;

	public BalanceConfigPacket(double maxArmorHealth, double armorHpPerPlate, int maxActivePerks, int plateCooldownTicks, int uavScanRange, double stimHealPerTick, int quickFixDurationTicks, double quickFixPlateCooldownMultiplier, double quickFixHealPerTick) {
		this.maxArmorHealth = maxArmorHealth;
		this.armorHpPerPlate = armorHpPerPlate;
		this.maxActivePerks = maxActivePerks;
		this.plateCooldownTicks = plateCooldownTicks;
		this.uavScanRange = uavScanRange;
		this.stimHealPerTick = stimHealPerTick;
		this.quickFixDurationTicks = quickFixDurationTicks;
		this.quickFixPlateCooldownMultiplier = quickFixPlateCooldownMultiplier;
		this.quickFixHealPerTick = quickFixHealPerTick;
	}

	/**
	 * Field order must mirror toBytes: the values go in constructor order.
	 */
	public BalanceConfigPacket(FriendlyByteBuf buf) {
		this.maxArmorHealth = buf.readDouble();
		this.armorHpPerPlate = buf.readDouble();
		// Ints travel as varints, so small values such as a perk limit of 3 take one byte, while
		// each double takes eight.
		this.maxActivePerks = buf.m_130242_();
		this.plateCooldownTicks = buf.m_130242_();
		this.uavScanRange = buf.m_130242_();
		this.stimHealPerTick = buf.readDouble();
		this.quickFixDurationTicks = buf.m_130242_();
		this.quickFixPlateCooldownMultiplier = buf.readDouble();
		this.quickFixHealPerTick = buf.readDouble();
	}

	/**
	 * Any reordering here must be repeated in the buffer constructor. Otherwise every value after
	 * the change is read from the wrong bytes, for example a double read where a varint was
	 * written.
	 */
	public void toBytes(FriendlyByteBuf buf) {
		buf.writeDouble(this.maxArmorHealth);
		buf.writeDouble(this.armorHpPerPlate);
		buf.m_130130_(this.maxActivePerks);
		buf.m_130130_(this.plateCooldownTicks);
		buf.m_130130_(this.uavScanRange);
		buf.writeDouble(this.stimHealPerTick);
		buf.m_130130_(this.quickFixDurationTicks);
		buf.writeDouble(this.quickFixPlateCooldownMultiplier);
		buf.writeDouble(this.quickFixHealPerTick);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		// Work is queued rather than run here, because the handler runs on the network thread and
		// screens must be opened on the game thread.
		ctx.enqueueWork(() -> ClientPacketHandlers.openBalanceConfig(this.maxArmorHealth, this.armorHpPerPlate, this.maxActivePerks, this.plateCooldownTicks, this.uavScanRange, this.stimHealPerTick, this.quickFixDurationTicks, this.quickFixPlateCooldownMultiplier, this.quickFixHealPerTick));
		ctx.setPacketHandled(true);
		return true;
	}
}
