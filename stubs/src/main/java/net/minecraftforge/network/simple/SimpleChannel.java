// Stand-in for Forge's SimpleChannel: each message is encoded to bytes, decoded and handled on the
// other side. Every client-bound message is logged for its player; only the player whose client runs
// here also handles it.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
	private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
	/** Every message delivered: to a player (client-bound) or from one (server-bound), as decoded. */
	public final List<Delivered> log = new ArrayList<>();

	public record Delivered(ServerPlayer player, NetworkDirection direction, Object message) {}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
		return new MessageBuilder<>(this, type, id, direction);
	}

	/**
	 * Encoding, decoding and handling all run at once in the calling thread, unlike Forge, which
	 * sends bytes over the connection; every target player gets a log entry, but only the player
	 * whose client runs here has the message handled.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		for (ServerPlayer player : target.players().get()) {
			Object decoded = transfer(message, NetworkDirection.PLAY_TO_CLIENT);
			log.add(new Delivered(player, NetworkDirection.PLAY_TO_CLIENT, decoded));
			Minecraft client = Minecraft.m_91087_();
			if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_())) {
				handle(decoded, null);
			}
		}
	}

	public <M> void sendToServer(M message) {
		ServerPlayer sender = Minecraft.m_91087_().serverPlayer();
		Object decoded = transfer(message, NetworkDirection.PLAY_TO_SERVER);
		log.add(new Delivered(sender, NetworkDirection.PLAY_TO_SERVER, decoded));
		handle(decoded, sender);
	}

	@SuppressWarnings("unchecked")
	private <M> Object transfer(M message, NetworkDirection direction) {
		MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
		if (builder == null || builder.direction != direction) {
			throw new IllegalStateException("No " + direction + " message registered for " + message.getClass());
		}
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.m_130130_(builder.id);
		builder.encoder.accept(message, buffer);
		MessageBuilder<?> decodedBy = byId.get(buffer.m_130242_());
		Object decoded = decodedBy.decoder.apply(buffer);
		if (buffer.isReadable()) {
			throw new IllegalStateException(buffer.readableBytes() + " bytes left after decoding " + message.getClass());
		}
		return decoded;
	}

	@SuppressWarnings("unchecked")
	private <M> void handle(M message, ServerPlayer sender) {
		// The handler is called directly, unlike Forge's consumerMainThread, which schedules it on
		// the receiving side's main thread.
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		((MessageBuilder<M>) messages.get(message.getClass())).consumer.accept(message, () -> context);
	}

	public static class MessageBuilder<M> {
		private final SimpleChannel channel;
		private final Class<M> type;
		private final int id;
		private final NetworkDirection direction;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
			this.channel = channel;
			this.type = type;
			this.id = id;
			this.direction = direction;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			channel.messages.put(type, this);
			channel.byId.put(id, this);
		}
	}
}
