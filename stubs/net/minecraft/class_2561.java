// Stand-in for Minecraft's translatable text.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_2561(String key) {
	public static JsonObject language;

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	@Override
	public String toString() {
		// Translates, unlike Minecraft's debug toString.
		return language.has(key) ? language.get(key).getAsString() : key;
	}
}
