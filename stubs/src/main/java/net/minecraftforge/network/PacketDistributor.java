// Stand-in for Forge's PacketDistributor: one player, or every player on the server.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
	public static final PacketDistributor<Void> ALL =
			new PacketDistributor<>(none -> List.copyOf(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()));
	private final Function<T, List<ServerPlayer>> targets;

	private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }
	public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> targets.apply(input.get())); }
	public PacketTarget noArg() { return new PacketTarget(() -> targets.apply(null)); }
	/**
	 * A target here only lists its recipients, whereas Forge's PacketTarget carries a packet
	 * sender and a direction.
	 */
	public record PacketTarget(Supplier<List<ServerPlayer>> players) {}
}
