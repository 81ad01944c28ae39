// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public record ModConfigSpec(List<ConfigValue<?>> values) {
    public void acceptConfig(Map<String, String> entries) {
        values.forEach(value -> value.load(entries.get(value.path)));
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The text is ignored here, whereas NeoForge's builder attaches it to the next value it
         * defines.
         */
        public Builder comment(String comment) { return this; }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return add(new EnumValue<>(path, defaultValue)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, defaultValue, min, max)); }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }

        private <T extends ConfigValue<?>> T add(T value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String path, T defaultValue, Function<String, T> parser) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parser = parser;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }

        private void load(String entry) {
            try {
                value = parser.apply(entry.replace("\"", "").trim());
            } catch (RuntimeException missingOrInvalid) {
                value = defaultValue;
            }
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, T defaultValue) { super(path, defaultValue, entry -> Enum.valueOf(defaultValue.getDeclaringClass(), entry)); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, entry -> {
                int value = Integer.parseInt(entry);
                if (value < min || value > max) throw new IllegalArgumentException(entry + " is out of range");
                return value;
            });
        }
    }
}
