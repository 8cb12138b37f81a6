// Stand-in for Forge's ForgeRegistries: the registries codmod fills, each a map in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>("block");
	public static final IForgeRegistry<Item> ITEMS = new Registry<>("item");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>("sound_event");
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");
	/** The order in which RegisterEvent fires for them. */
	public static final List<IForgeRegistry<?>> ALL = List.of(BLOCKS, ITEMS, ENTITY_TYPES, SOUND_EVENTS, CREATIVE_MODE_TABS);

	private ForgeRegistries() {}

	static IForgeRegistry<?> byName(ResourceLocation name) {
		return ALL.stream().filter(registry -> registry.getRegistryName().equals(name)).findFirst().orElseThrow();
	}

	static final class Registry<V> implements IForgeRegistry<V> {
		private final ResourceLocation name;
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

		Registry(String name) { this.name = new ResourceLocation(name); }

		void add(ResourceLocation key, V value) {
			if (entries.putIfAbsent(key, value) != null) {
				throw new IllegalStateException("Duplicate registration " + key + " in " + name);
			}
		}

		@Override
		public ResourceLocation getRegistryName() { return name; }

		@Override
		public ResourceLocation getKey(V value) {
			return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
		}

		/**
		 * An unknown key gives null in this stub, unlike Forge, where a defaulted registry such as
		 * items gives its default entry.
		 */
		@Override
		public V getValue(ResourceLocation key) { return entries.get(key); }

		@Override
		public Collection<V> getValues() { return entries.values(); }
	}
}
