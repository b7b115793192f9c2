// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_304 {
	private static final Map<String, class_304> BY_NAME = new HashMap<>();
	private static final Map<class_3675.class_306, class_304> BY_KEY = new HashMap<>();
	static class_3675.class_306 heldKey;

	public class_3675.class_306 boundKey;

	public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
		boundKey = new class_3675.class_306(type, code);
		BY_NAME.put(name, this);
		method_1426();
	}

	/**
	 * Checks which binding the held key maps to; Minecraft instead keeps a pressed flag.
	 */
	public boolean method_1434() {
		return BY_KEY.get(heldKey) == this;
	}

	public void method_1422(class_3675.class_306 key) {
		boundKey = key;
	}

	public static void method_1426() {
		BY_KEY.clear();
		BY_NAME.values().forEach(binding -> BY_KEY.put(binding.boundKey, binding));
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
