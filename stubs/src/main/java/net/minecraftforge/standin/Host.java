// Stand-in host: loads the mods it finds beside a META-INF/mods.toml the way Forge does, then starts a
// fresh integrated server for each run.
package net.minecraftforge.standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
	public static final EventBus MOD_BUS = new EventBus();
	public static final List<Object> MODS = new ArrayList<>();

	private Host() {}

	/** Loads the mods on the first call; each call starts a new server with no client joined. */
	public static synchronized MinecraftServer start() {
		if (MODS.isEmpty()) { load(); }
		Minecraft.m_91087_().disconnect();
		return new MinecraftServer();
	}

	private static void load() {
		List<Class<?>> classes = modClasses();
		for (Class<?> type : classes) {
			// The annotation's Dist and modid are not read here, so every subscriber is
			// registered; Forge skips those whose Dist is not the running side.
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(MOD_BUS);
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) { MODS.add(construct(type, context)); }
		}
		if (MODS.isEmpty()) { throw new IllegalStateException("No @Mod class found beside META-INF/mods.toml"); }
		ForgeRegistries.ALL.forEach(registry -> MOD_BUS.post(new RegisterEvent(registry)));
		MOD_BUS.post(new FMLCommonSetupEvent());
		// Client events are posted every time, because the client runs in this process; Forge
		// posts them only on a physical client.
		MOD_BUS.post(new FMLClientSetupEvent());
		MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
		MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
	}

	private static Object construct(Class<?> type, FMLJavaModLoadingContext context) {
		try {
			for (Constructor<?> constructor : type.getConstructors()) {
				if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] == FMLJavaModLoadingContext.class) {
					return constructor.newInstance(context);
				}
			}
			return type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct mod " + type, e);
		}
	}

	/** Every class in each folder or jar that holds a META-INF/mods.toml, loaded but not initialised. */
	private static List<Class<?>> modClasses() {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Class<?>> classes = new ArrayList<>();
		try {
			for (URL url : java.util.Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path toml = url.getProtocol().equals("jar") ? jarFileSystem(url).getPath("/META-INF/mods.toml") : Path.of(url.toURI());
				Path root = toml.getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
						String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
						classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return classes;
	}

	private static FileSystem jarFileSystem(URL url) throws IOException, URISyntaxException {
		try {
			return FileSystems.newFileSystem(url.toURI(), Map.of());
		} catch (java.nio.file.FileSystemAlreadyExistsException e) {
			return FileSystems.getFileSystem(url.toURI());
		}
	}
}
