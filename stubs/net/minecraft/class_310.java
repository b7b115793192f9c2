// Stand-in for Minecraft's client: a tick with one key held.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class class_310 {
	public final class_746 field_1724;
	public final class_636 field_1761 = new class_636();
	public final class_315 field_1690 = new class_315();
	public Object field_1755;

	public class_310(String... hotbar) {
		field_1724 = new class_746(hotbar);
	}

	public void method_1507(Object screen) {
		// Creative mode swaps in the creative screen and its handler
		if (screen instanceof class_490 && field_1724.method_7337()) {
			screen = field_1724.field_7512 = new Object();
		}
		field_1755 = screen;
	}

	public void tick(int keyCode) {
		class_304.heldKey = new class_3675.class_306(class_3675.class_307.field_1668, keyCode);
		// Selects a slot on every tick its key is held; Minecraft consumes each press once.
		for (int slot = 0; slot < field_1690.field_1852.length; slot++) {
			if (field_1690.field_1852[slot].method_1434()) {
				field_1724.selectedSlot = slot;
			}
		}
		ClientTickEvents.END_CLIENT_TICK.invoke(this);
		class_304.heldKey = null;
	}

	public void stop() {
		ClientLifecycleEvents.CLIENT_STOPPING.invoke(this);
	}
}
