// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AdvancementEvent;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;

    public void setPlayer(ServerPlayer player) { this.player = player; }
    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) { return progress.computeIfAbsent(advancement, a -> new AdvancementProgress()); }
    public void revoke(AdvancementHolder advancement) { getOrStartProgress(advancement).revokeProgress(); }

    /**
     * Takes no criterion here, while Minecraft's award grants one named criterion per call.
     */
    public void award(AdvancementHolder advancement) {
        if (getOrStartProgress(advancement).grantProgress()) NeoForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player));
    }
}
