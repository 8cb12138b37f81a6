// Stand-in for Forge's NetworkRegistry: builds named SimpleChannels and keeps them.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

	public static class ChannelBuilder {
		private final ResourceLocation name;

		private ChannelBuilder(ResourceLocation name) { this.name = name; }
		public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

		/**
		 * The version supplier and both predicates are ignored in this stub, so no version check
		 * is made; Forge checks them when a client connects.
		 */
		public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }
		public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }

		public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

		public SimpleChannel simpleChannel() {
			SimpleChannel channel = new SimpleChannel();
			CHANNELS.put(name, channel);
			return channel;
		}
	}
}
