// Stand-in for Forge's ForgeConfigSpec: typed values with defaults and ranges, held in memory. A value
// read before its spec is registered fails, as in Forge.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	public void load() { values.forEach(value -> value.loaded = true); }
	/**
	 * Writes nothing, while Forge saves the values to the config file.
	 */
	public void save() {}

	public static class ConfigValue<T> {
		private final String path;
		private T value;
		private boolean loaded;

		ConfigValue(String path, T defaultValue) {
			this.path = path;
			this.value = defaultValue;
		}

		public T get() {
			if (!loaded) { throw new IllegalStateException("Cannot get config value before config is loaded: " + path); }
			return value;
		}

		public void set(T value) { this.value = value; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean defaultValue) { super(path, defaultValue); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, Integer defaultValue) { super(path, defaultValue); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(String path, Double defaultValue) { super(path, defaultValue); }
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<String> path = new ArrayList<>();

		/**
		 * Comments are dropped; Forge writes them into the config file.
		 */
		public Builder comment(String... comment) { return this; }

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			return value;
		}

		private String path(String name) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + name; }
		public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

		/**
		 * Min and max are ignored, so no value is ever checked against them, unlike Forge.
		 */
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(path(name), defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(name), defaultValue));
		}

		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}
}
