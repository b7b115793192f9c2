// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.minecraft.class_310;

public final class Event extends ArrayList<Consumer<class_310>> {
	public void register(Consumer<class_310> listener) {
		add(listener);
	}

	public void invoke(class_310 client) {
		forEach(listener -> listener.accept(client));
	}
}
