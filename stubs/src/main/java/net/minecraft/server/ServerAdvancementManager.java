// Stand-in for Minecraft's ServerAdvancementManager: the world's advancements, 60 displayed and 10 recipe unlocks without a display.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final List<AdvancementHolder> advancements = new ArrayList<>();

    public ServerAdvancementManager() {
        // A fixed set is built here, while Minecraft loads advancements from data packs.
        for (int i = 0; i < 70; i++) {
            Optional<DisplayInfo> display = i < 60 ? Optional.of(new DisplayInfo()) : Optional.empty();
            advancements.add(new AdvancementHolder(ResourceLocation.withDefaultNamespace((i < 60 ? "story/" : "recipes/") + i), new Advancement(display)));
        }
    }

    public Collection<AdvancementHolder> getAllAdvancements() { return advancements; }
}
