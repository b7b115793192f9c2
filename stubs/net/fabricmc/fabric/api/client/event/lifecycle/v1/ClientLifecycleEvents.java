// Stand-in for Fabric API's client lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientLifecycleEvents {
	public static final Event CLIENT_STOPPING = new Event();
}
