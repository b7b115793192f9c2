/*
 * Drives the mod through the stub client and checks its two features: scrambling hotbar items with
 * R, which is refused while a container is open, and toggling scrambled hotbar keys with K. Keys
 * are typed through Main.type, which holds the key only on the first of ten ticks. Results are
 * read back from the stub player's hotbar, selected slot and last message.
 */
package dev.brameria.client;

import static org.junit.Assert.*;

import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.glfw.GLFW;

public final class BrameRiaClientTest {
	/**
	 * Nine distinct items, one per slot, so comparing sets proves the scramble kept every item.
	 */
	private static final String[] ITEMS = {"a", "b", "c", "d", "e", "f", "g", "h", "i"};

	/**
	 * JUnit makes a new instance per test, so each test starts from a to i in order.
	 */
	private final class_310 client = new class_310(ITEMS);

	@BeforeClass
	public static void loadMod() throws Exception {
		Main.loadMod();
	}

	@Test
	public void scramblesHotbarItemsSoNoneStaysInItsSlot() {
		Main.type(client, "r");
		for (int slot = 0; slot < ITEMS.length; slot++) {
			// Every slot must change, not just the overall order.
			assertNotEquals(ITEMS[slot], client.field_1724.hotbar[slot]);
		}
		assertEquals(Set.of(ITEMS), Set.of(client.field_1724.hotbar));
		assertNull(client.field_1755);
		assertEquals("Hotbar items scrambled", message());
	}

	@Test
	public void scramblesHotbarItemsInCreativeMode() {
		client.field_1724.creative = true;
		scramblesHotbarItemsSoNoneStaysInItsSlot();
	}

	@Test
	public void refusesToScrambleItemsWhileAContainerIsOpen() {
		Main.type(client, "chest");
		Main.type(client, "r");
		assertArrayEquals(ITEMS, client.field_1724.hotbar);
		assertEquals("Close the container first", message());
	}

	@Test
	public void closingTheInventoryCancelsTheItemScramble() {
		client.tick(GLFW.GLFW_KEY_R);
		client.method_1507(null);
		String[] hotbar = client.field_1724.hotbar.clone();
		Main.type(client, "");
		assertArrayEquals(hotbar, client.field_1724.hotbar);
		assertNull(client.field_1724.message);
	}

	@Test
	public void togglesScrambledHotbarKeys() {
		Main.type(client, "k");
		assertTrue(BrameRiaClient.areHotbarKeysScrambled());
		assertEquals("Hotbar keys scrambled", message());
		for (int slot = 0; slot < ITEMS.length; slot++) {
			assertNotEquals(slot, slotSelectedByKey(slot));
		}
		Main.type(client, "k");
		assertFalse(BrameRiaClient.areHotbarKeysScrambled());
		assertEquals("Hotbar keys restored", message());
		// Descending order means a key that selects nothing leaves the previous slot+1 in place,
		// so the check fails.
		for (int slot = ITEMS.length - 1; slot >= 0; slot--) {
			assertEquals(slot, slotSelectedByKey(slot));
		}
	}

	@Test
	public void stoppingTheClientRestoresScrambledKeysSilently() {
		Main.type(client, "k");
		client.stop();
		assertFalse(BrameRiaClient.areHotbarKeysScrambled());
		// Still the scramble message, because restoring on stop sends none.
		assertEquals("Hotbar keys scrambled", message());
		assertEquals(4, slotSelectedByKey(4));
	}

	private String message() {
		return client.field_1724.message.toString();
	}

	/**
	 * Slot 4 types "5", whose character code equals GLFW_KEY_5.
	 */
	private int slotSelectedByKey(int slot) {
		Main.type(client, String.valueOf(slot + 1));
		return client.field_1724.selectedSlot;
	}
}
