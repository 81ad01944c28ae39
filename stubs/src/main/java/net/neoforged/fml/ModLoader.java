// Stand-in for FML's mod loading on the client dist: finds the mods by reading class files, constructs them, registers their subscribers and fires the mod-bus registration events.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static boolean loaded;

    public static synchronized List<ModContainer> load() throws Exception {
        if (loaded) return MODS;
        loaded = true;
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            IEventBus modBus = BusBuilder.builder().build();
            modBuses.add(modBus);
            List<Class<?>> subscribers = new ArrayList<>();
            for (String name : annotatedClasses(Path.of(toml.toURI()).getParent().getParent())) {
                Class<?> type = Class.forName(name);
                Mod mod = type.getAnnotation(Mod.class);
                // A class carrying both @Mod and @EventBusSubscriber is only constructed here and
                // never registered as a subscriber, whereas FML handles the two annotations
                // separately.
                if (mod == null) {
                    subscribers.add(type);
                    continue;
                }
                ModContainer container = new ModContainer(mod.value());
                MODS.add(container);
                // Only a public constructor taking exactly an IEventBus then a ModContainer is
                // found; FML also accepts other parameter orders and a Dist parameter.
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
            for (Class<?> type : subscribers) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // The modid element is ignored, so a subscriber joins the bus of the jar it was
                // found in; FML picks the bus by that mod id.
                if (List.of(subscriber.value()).contains(Dist.CLIENT))
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        for (IEventBus modBus : modBuses) {
            modBus.post(new RegisterEvent(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES));
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
        }
        return MODS;
    }

    private static List<String> annotatedClasses(Path root) throws Exception {
        List<String> wanted = List.of(Type.getDescriptor(Mod.class), Type.getDescriptor(EventBusSubscriber.class));
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> wanted.contains(a.desc)))
                    names.add(node.name.replace('/', '.'));
            }
        }
        return names;
    }
}
