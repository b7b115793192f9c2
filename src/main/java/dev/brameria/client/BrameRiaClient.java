/*
 * Registers two client key bindings and polls them at the end of every client tick, acting only on
 * the tick a key goes down. One key starts an item scramble that moves hotbar items into a random
 * arrangement where no item keeps its slot, doing one slot swap per tick while the player screen
 * opened for it stays up, and cancelling if that screen or the player's menu changes. The other
 * key toggles between handing the nine hotbar key bindings each other's bound keys, with the
 * originals saved, and putting the originals back. Saved keys are also restored when the client
 * stops, and a static flag reports the scrambled state.
 */
package dev.brameria.client;

import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1713;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_490;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class BrameRiaClient implements ClientModInitializer {
	private static final String MOD_ID = "hotbar_chaos";
	private static final int HOTBAR_SIZE = 9;
	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "controls"));
	/**
	 * Static so areHotbarKeysScrambled can be read without an instance. Only scrambleHotbarKeys
	 * and restoreHotbarKeys change it.
	 */
	private static boolean hotbarKeysScrambled;

	private class_304 scrambleItemsKey;
	private class_304 toggleScrambledKeysKey;

	/**
	 * Null means the keys are not scrambled, and toggleHotbarKeys uses that to choose a direction.
	 * Otherwise it holds each slot's key from before scrambling.
	 */
	private class_3675.class_306[] originalHotbarKeys;
	/**
	 * Non-null only while an item scramble is in progress. pendingCurrentOrder[i] is the original
	 * slot of the item now in slot i.
	 */
	private int[] pendingTargetOrder;
	private int[] pendingCurrentOrder;
	/**
	 * Next hotbar slot to fill, from 0 to 8.
	 */
	private int pendingTargetSlot;
	private boolean scrambleItemsWasDown;
	private boolean toggleScrambledKeysWasDown;

	@Override
	public void onInitializeClient() {
		scrambleItemsKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.hotbar_chaos.scramble_items",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_R,
				CATEGORY
		));
		toggleScrambledKeysKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.hotbar_chaos.toggle_scrambled_keys",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_K,
				CATEGORY
		));

		ClientTickEvents.END_CLIENT_TICK.register(this::handleKeyPresses);
		// Restores without a message so saved bindings are not left swapped on exit.
		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> restoreHotbarKeys(client, false));
	}

	private void handleKeyPresses(class_310 client) {
		boolean scrambleItemsIsDown = scrambleItemsKey.method_1434();
		// Edge detection: holding the key fires once, not every tick.
		if (scrambleItemsIsDown && !scrambleItemsWasDown) {
			startHotbarItemScramble(client);
		}
		scrambleItemsWasDown = scrambleItemsIsDown;

		boolean toggleScrambledKeysIsDown = toggleScrambledKeysKey.method_1434();
		if (toggleScrambledKeysIsDown && !toggleScrambledKeysWasDown) {
			toggleHotbarKeys(client);
		}
		toggleScrambledKeysWasDown = toggleScrambledKeysIsDown;

		advanceHotbarItemScramble(client);
	}

	private void startHotbarItemScramble(class_310 client) {
		class_746 player = client.field_1724;
		// A press during a running scramble is ignored.
		if (player == null || client.field_1761 == null || pendingTargetOrder != null) {
			return;
		}

		// Only starts when field_7512 and field_7498 are the same object; otherwise the player is
		// asked to close the container.
		if (player.field_7512 != player.field_7498) {
			player.method_7353(class_2561.method_43471("message.hotbar_chaos.close_container"), true);
			return;
		}

		pendingTargetOrder = createDerangement();
		pendingCurrentOrder = createIdentityOrder();
		pendingTargetSlot = 0;
		// When method_7337() is true no screen is opened, and advanceHotbarItemScramble expects
		// that same null screen.
		client.method_1507(player.method_7337() ? null : new class_490(player));
	}

	private void advanceHotbarItemScramble(class_310 client) {
		if (pendingTargetOrder == null) {
			return;
		}

		class_746 player = client.field_1724;
		if (player == null || client.field_1761 == null
				|| player.field_7512 != player.field_7498 || !(player.method_7337() ? client.field_1755 == null : client.field_1755 instanceof class_490)) {
			cancelHotbarItemScramble();
			return;
		}

		int targetSlot = pendingTargetSlot;
		// Finds where the item meant for targetSlot currently sits. For example, with target [1,…]
		// at slot 0, the item from slot 1 is still in slot 1, so they swap and the current order
		// becomes [1,0,2,…].
		int sourceSlot = findSlot(pendingCurrentOrder, pendingTargetOrder[targetSlot]);
		if (sourceSlot != targetSlot) {
			// Hotbar slots start at index 36 in the player inventory screen; the swap action exchanges with hotbar index sourceSlot
			client.field_1761.method_2906(0, 36 + targetSlot,
					sourceSlot, class_1713.field_7791, player);
			// The local order must mirror the real swap, or later lookups would point at the wrong
			// items.
			swap(pendingCurrentOrder, targetSlot, sourceSlot);
		}
		pendingTargetSlot++;

		// After nine ticks, one per slot, every slot holds its target item and the screen is
		// closed.
		if (pendingTargetSlot == HOTBAR_SIZE) {
			cancelHotbarItemScramble();
			client.method_1507(null);
			player.method_7353(class_2561.method_43471("message.hotbar_chaos.items_scrambled"), true);
		}
	}

	private void cancelHotbarItemScramble() {
		pendingTargetOrder = null;
		pendingCurrentOrder = null;
		pendingTargetSlot = 0;
	}

	private void toggleHotbarKeys(class_310 client) {
		if (originalHotbarKeys == null) {
			scrambleHotbarKeys(client);
		} else {
			restoreHotbarKeys(client, true);
		}
	}

	private void scrambleHotbarKeys(class_310 client) {
		class_304[] hotbarMappings = client.field_1690.field_1852;
		originalHotbarKeys = new class_3675.class_306[HOTBAR_SIZE];

		for (int slot = 0; slot < HOTBAR_SIZE; slot++) {
			// All original keys are captured before any rebinding, so each slot reads an unchanged
			// key.
			originalHotbarKeys[slot] = KeyBindingHelper.getBoundKeyOf(hotbarMappings[slot]);
		}

		int[] targetOrder = createDerangement();
		for (int slot = 0; slot < HOTBAR_SIZE; slot++) {
			// Each slot gets the key formerly bound to slot targetOrder[slot]. Because the order
			// is a derangement, no slot gets its own index.
			hotbarMappings[slot].method_1422(originalHotbarKeys[targetOrder[slot]]);
		}

		class_304.method_1426();
		hotbarKeysScrambled = true;
		showMessage(client, "message.hotbar_chaos.keys_scrambled");
	}

	private void restoreHotbarKeys(class_310 client, boolean showConfirmation) {
		if (originalHotbarKeys == null) {
			return;
		}

		class_304[] hotbarMappings = client.field_1690.field_1852;
		for (int slot = 0; slot < HOTBAR_SIZE; slot++) {
			hotbarMappings[slot].method_1422(originalHotbarKeys[slot]);
		}

		// Cleared so the next toggle scrambles again.
		originalHotbarKeys = null;
		class_304.method_1426();
		hotbarKeysScrambled = false;
		if (showConfirmation) {
			showMessage(client, "message.hotbar_chaos.keys_restored");
		}
	}

	public static boolean areHotbarKeysScrambled() {
		return hotbarKeysScrambled;
	}

	private static void showMessage(class_310 client, String translationKey) {
		if (client.field_1724 != null) {
			client.field_1724.method_7353(class_2561.method_43471(translationKey), true);
		}
	}

	/**
	 * Rejection sampling: it reshuffles until no index maps to itself. About 1 in e shuffles of
	 * nine pass, so roughly 2.7 tries on average.
	 */
	private static int[] createDerangement() {
		int[] order;
		do {
			order = createIdentityOrder();
			shuffle(order);
		} while (hasFixedPoint(order));
		return order;
	}

	private static int[] createIdentityOrder() {
		int[] order = new int[HOTBAR_SIZE];
		for (int slot = 0; slot < HOTBAR_SIZE; slot++) {
			order[slot] = slot;
		}
		return order;
	}

	private static void shuffle(int[] values) {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		for (int index = values.length - 1; index > 0; index--) {
			// The bound includes index itself, so an element may stay put. Fisher–Yates needs this
			// to give every permutation equal chance.
			int swapIndex = random.nextInt(index + 1);
			swap(values, index, swapIndex);
		}
	}

	private static boolean hasFixedPoint(int[] values) {
		for (int index = 0; index < values.length; index++) {
			if (values[index] == index) {
				return true;
			}
		}
		return false;
	}

	private static int findSlot(int[] values, int value) {
		for (int slot = 0; slot < values.length; slot++) {
			if (values[slot] == value) {
				return slot;
			}
		}
		// Unreachable while the array holds each slot number exactly once.
		throw new IllegalStateException("Hotbar permutation is missing slot " + value);
	}

	private static void swap(int[] values, int first, int second) {
		int temporary = values[first];
		values[first] = values[second];
		values[second] = temporary;
	}
}
