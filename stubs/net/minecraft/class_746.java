// Stand-in for Minecraft's client player.
package net.minecraft;

public final class class_746 {
	public final String[] hotbar;
	public final Object field_7498 = new Object();
	public Object field_7512 = field_7498;
	public int selectedSlot;
	public boolean creative;
	public class_2561 message;

	public class_746(String... items) {
		hotbar = items.clone();
	}

	public boolean method_7337() {
		return creative;
	}

	/**
	 * Stores the last text and ignores overlay; Minecraft displays it.
	 */
	public void method_7353(class_2561 text, boolean overlay) {
		message = text;
	}

	@Override
	public String toString() {
		return String.join(" ", hotbar) + " | slot " + (selectedSlot + 1) + " | " + message;
	}
}
