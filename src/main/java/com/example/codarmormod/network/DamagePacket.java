package com.example.codarmormod.network;

import com.example.codarmormod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells the victim where a hit came from, so its HUD can point at the source.
 */
public class DamagePacket {
	private final Vec3 sourcePos;

	public DamagePacket(Vec3 sourcePos) {
		this.sourcePos = sourcePos;
	}

	/**
	 * Reads x, y, z in the order toBytes writes them.
	 */
	public DamagePacket(FriendlyByteBuf buf) {
		double x = buf.readDouble();
		double y = buf.readDouble();
		double z = buf.readDouble();
		this.sourcePos = new Vec3(x, y, z);
	}

	public void toBytes(FriendlyByteBuf buf) {
		buf.writeDouble(this.sourcePos.f_82479_);
		buf.writeDouble(this.sourcePos.f_82480_);
		buf.writeDouble(this.sourcePos.f_82481_);
	}

	public boolean handle(Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context ctx = supplier.get();
		ctx.enqueueWork(() -> ClientPacketHandlers.showDamageIndicator(this.sourcePos));
		ctx.setPacketHandled(true);
		return true;
	}
}
