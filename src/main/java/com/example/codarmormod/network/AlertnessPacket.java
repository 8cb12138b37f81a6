package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Warns a player with the alertness perk that an enemy is near, and from which side.
 */
public class AlertnessPacket {
	/**
	 * Side of the nearest enemy, relative to where the player looks.
	 */
	public enum Direction {
		FRONT,
		BEHIND,
		LEFT,
		RIGHT
	}

	private final Direction direction;
	private final boolean enemyNearby;

	public AlertnessPacket(Direction direction, boolean enemyNearby) {
		this.direction = direction;
		this.enemyNearby = enemyNearby;
	}

	public AlertnessPacket(FriendlyByteBuf buf) {
		this.direction = buf.m_130066_(Direction.class);
		this.enemyNearby = buf.readBoolean();
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.m_130068_(this.direction);
		buf.writeBoolean(this.enemyNearby);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.showAlertness(this.direction, this.enemyNearby));
		ctx.setPacketHandled(true);
		return true;
	}
}
