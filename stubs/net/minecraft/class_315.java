// Stand-in for Minecraft's game options.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_315 {
	public final class_304[] field_1852 = new class_304[9];

	public class_315() {
		for (int slot = 0; slot < field_1852.length; slot++) {
			// Null category, unlike Minecraft's inventory category.
			field_1852[slot] = new class_304("key.hotbar." + (slot + 1), class_3675.class_307.field_1668, GLFW.GLFW_KEY_1 + slot, null);
		}
	}
}
