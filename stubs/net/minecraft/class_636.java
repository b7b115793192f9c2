// Stand-in for Minecraft's interaction manager.
package net.minecraft;

public final class class_636 {
	/**
	 * Swaps directly; Minecraft sends packets.
	 */
	public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
		int slot = slotId - 36;
		String item = player.hotbar[slot];
		player.hotbar[slot] = player.hotbar[button];
		player.hotbar[button] = item;
	}
}
