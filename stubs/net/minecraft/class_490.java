// Stand-in for Minecraft's player inventory screen.
package net.minecraft;

public final class class_490 {
	public class_490(class_746 player) {
	}
}
