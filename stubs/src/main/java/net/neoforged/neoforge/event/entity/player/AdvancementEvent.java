// Stand-in for NeoForge's AdvancementEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public abstract class AdvancementEvent extends PlayerEvent {
    protected AdvancementEvent(Player player) {
        super(player);
    }

    public static class AdvancementEarnEvent extends AdvancementEvent {
        public AdvancementEarnEvent(Player player) { super(player); }
    }
}
