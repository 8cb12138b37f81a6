/*
 * Reuses BalanceConfigPacket's fields and byte layout for the client-to-server direction; only
 * handle differs. On the game thread it takes the sending player and passes it, with the nine
 * values, to ArmorGameHandler.applyBalance.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The nine values saved in BalanceConfigScreen, sent to the server, which decides whether the
 * sender may apply them.
 */
public class UpdateBalanceConfigPacket extends BalanceConfigPacket {
	public UpdateBalanceConfigPacket(double maxArmorHealth, double armorHpPerPlate, int maxActivePerks, int plateCooldownTicks, int uavScanRange, double stimHealPerTick, int quickFixDurationTicks, double quickFixPlateCooldownMultiplier, double quickFixHealPerTick) {
		super(maxArmorHealth, armorHpPerPlate, maxActivePerks, plateCooldownTicks, uavScanRange, stimHealPerTick, quickFixDurationTicks, quickFixPlateCooldownMultiplier, quickFixHealPerTick);
	}

	/**
	 * It declares no fields of its own, so the parent's read order applies unchanged.
	 */
	public UpdateBalanceConfigPacket(FriendlyByteBuf buf) {
		super(buf);
	}

	/**
	 * Replaces the parent's handling, which calls ClientPacketHandlers.openBalanceConfig; here the
	 * values go to ArmorGameHandler instead.
	 */
	@Override
	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer sender = ctx.getSender();
			// Without a sending player the values are ignored.
			if (sender != null) {
				ArmorGameHandler.applyBalance(sender, this.maxArmorHealth, this.armorHpPerPlate, this.maxActivePerks, this.plateCooldownTicks, this.uavScanRange, this.stimHealPerTick, this.quickFixDurationTicks, this.quickFixPlateCooldownMultiplier, this.quickFixHealPerTick);
			}
		});
		ctx.setPacketHandled(true);
		return true;
	}
}
