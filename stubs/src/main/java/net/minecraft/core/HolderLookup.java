// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup {
    interface Provider {
        static Provider create(Stream<?> lookups) {
            // Ignores the lookups it is given, unlike Minecraft, which builds the provider from
            // them.
            return new Provider() {};
        }
    }
}
