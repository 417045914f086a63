// Stand-in for Forge, written for this project: loads the @Mod classes.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Loader {
	private static final Logger LOGGER = LogManager.getLogger("FML");
	private static final Loader INSTANCE = new Loader();

	public static Loader instance() {
		return INSTANCE;
	}

	/** Launcher entry point: makes each mod, fills its instance and proxy fields, runs pre-init, the registry events and init. */
	public void loadMods(File gameDir, Side side) throws Exception {
		List<Object> mods = new ArrayList<>();
		for (Class<?> modClass : findModClasses()) {
			Mod mod = modClass.getAnnotation(Mod.class);
			LOGGER.info("Loading mod {} ({})", mod.modid(), mod.name());
			Object instance = modClass.getDeclaredConstructor().newInstance();
			for (Field field : modClass.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				if (field.isAnnotationPresent(Mod.Instance.class)) {
					field.set(null, instance);
				}
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				if (proxy != null) {
					String proxyClass = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
					field.set(null, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
				}
			}
			mods.add(instance);
			// Pre-init runs for each mod right after it is made, whereas Forge first constructs
			// every mod and then runs pre-init for all of them.
			this.fire(instance, new FMLPreInitializationEvent(mod.modid(), new File(gameDir, "config")));
		}
		// Only blocks and items get a registry event here; Forge posts one for every registry,
		// such as sounds and potions too.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, new ForgeRegistry<>(Block.field_149771_c, 256)));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, new ForgeRegistry<>(Item.field_150901_e, 4096)));
		for (Object instance : mods) {
			this.fire(instance, new FMLInitializationEvent());
		}
		if (side == Side.CLIENT) {
			for (ResourceLocation name : Block.field_149771_c.func_148742_b()) {
				for (String path : new String[] {"blockstates/", "models/block/"}) {
					String file = path + name.func_110623_a() + ".json";
					if (!"minecraft".equals(name.func_110624_b()) && Loader.class.getClassLoader().getResource("assets/" + name.func_110624_b() + "/" + file) == null) {
						LOGGER.error("Missing model resource {}:{}", name.func_110624_b(), file);
					}
				}
			}
		}
	}

	private void fire(Object mod, Object event) throws Exception {
		for (Method method : mod.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
				method.setAccessible(true);
				method.invoke(mod, event);
			}
		}
	}

	/** Every class annotated @Mod in the classpath's directories (not in jars). */
	private static List<Class<?>> findModClasses() throws Exception {
		List<Class<?>> found = new ArrayList<>();
		for (URL url : Collections.list(Loader.class.getClassLoader().getResources(""))) {
			if (!"file".equals(url.getProtocol())) {
				continue;
			}
			Path root = Paths.get(url.toURI());
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '.');
					try {
						Class<?> clazz = Class.forName(name.substring(0, name.length() - 6), false, Loader.class.getClassLoader());
						if (clazz.isAnnotationPresent(Mod.class)) {
							found.add(clazz);
						}
					} catch (Throwable e) {
						LOGGER.debug("Skipping {}: {}", name, e);
					}
				}
			}
		}
		return found;
	}
}
