// Stand-in for Forge's DeferredRegister: entries are created and registered when RegisterEvent fires
// for its registry on the bus it was handed.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<?> registry;
	private final String modid;
	private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<?> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
		// Only the five registries in ForgeRegistries resolve here, and any other key throws;
		// Forge accepts any registry.
		return new DeferredRegister<>(ForgeRegistries.byName(key.m_135782_()), modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
		// A repeated name is accepted here and only fails at registration, while Forge throws at
		// this call.
		entries.put(object, supplier);
		return object;
	}

	public void register(IEventBus bus) { bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister); }

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void onRegister(RegisterEvent event) {
		if (event.getForgeRegistry() != registry) { return; }
		entries.forEach((object, supplier) -> {
			Object value = supplier.get();
			((ForgeRegistries.Registry) registry).add(object.getId(), value);
			((RegistryObject) object).value = value;
		});
	}
}
