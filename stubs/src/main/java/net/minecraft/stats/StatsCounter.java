// Stand-in for Minecraft's StatsCounter.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void increment(Stat<?> stat, int amount) {
        // Sums without a cap, while Minecraft caps the total at Integer.MAX_VALUE.
        values.merge(stat, amount, Integer::sum);
    }

    public int getValue(Stat<?> stat) {
        return values.getOrDefault(stat, 0);
    }
}
