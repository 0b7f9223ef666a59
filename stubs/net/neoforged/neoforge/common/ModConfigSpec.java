// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

public record ModConfigSpec(Map<String, ConfigValue<?>> values) {
    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String... comment) { return this; }
        /**
         * Bounds here, and element validators below, are ignored; NeoForge's spec rejects or
         * corrects values outside them.
         */
        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) { return define(path, defaultValue); }
        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) { return define(path, defaultValue); }
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            ConfigValue<T> value = new ConfigValue<>(defaultValue);
            values.put(path, value);
            return value;
        }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }
    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;
        private ConfigValue(T defaultValue) { this.defaultValue = value = defaultValue; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return defaultValue; }
    }
}
