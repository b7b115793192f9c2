// Stand-in for Minecraft's input keys.
package net.minecraft;

public final class class_3675 {
	public record class_306(class_307 type, int code) {
	}

	public enum class_307 {
		field_1668
	}
}
