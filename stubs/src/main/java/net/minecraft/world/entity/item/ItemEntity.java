// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

public class ItemEntity extends Entity {
    public int lifespan = 6000;
    private ItemStack item;
    /**
     * Never advances here, since there is no tick; Minecraft's item entity ages each tick and
     * despawns at its lifespan.
     */
    private int age;
    private int pickupDelay;
    private UUID target;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    public int getAge() { return age; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public UUID getTarget() { return target; }
    public void setTarget(UUID target) { this.target = target; }

    public void playerTouch(Player player) {
        TriState canPickup = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this)).canPickup();
        if (isRemoved() || canPickup == TriState.FALSE) return;
        if (canPickup == TriState.DEFAULT && (hasPickUpDelay() || target != null && !target.equals(player.getUUID()))) return;
        ItemStack original = item.copy();
        player.getInventory().add(item);
        int taken = original.getCount() - item.getCount();
        if (taken == 0) return;
        EventHooks.fireItemPickupPost(this, player, original);
        player.take(this, taken);
        if (item.isEmpty()) discard();
        player.awardStat(Stats.ITEM_PICKED_UP.get(original.getItem()), taken);
        player.onItemPickup(this);
    }
}
