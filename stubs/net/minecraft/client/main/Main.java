// Stand-in for the game's launcher: loads the mod as Fabric would, then ticks the client from typed keys.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

public final class Main {
	/**
	 * Args become hotbar items, unlike Minecraft's Main, which parses launch options.
	 */
	public static void main(String[] args) throws Exception {
		loadMod();
		class_310 client = new class_310(args);
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			type(client, input.nextLine().trim());
			System.out.println(client.field_1724);
		}
		client.stop();
	}

	/**
	 * Minecraft's Main has no such step; Fabric Loader loads mods.
	 */
	public static void loadMod() throws Exception {
		JsonObject mod = readJson("fabric.mod.json");
		class_2561.language = readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	public static void type(class_310 client, String line) {
		if (line.equals("chest")) {
			client.field_1724.field_7512 = new Object();
		} else if (line.equals("esc")) {
			client.method_1507(null);
			client.field_1724.field_7512 = client.field_1724.field_7498;
		}
		int key = line.length() == 1 ? Character.toUpperCase(line.charAt(0)) : GLFW.GLFW_KEY_UNKNOWN;
		for (int tick = 0; tick < 10; tick++) {
			client.tick(tick == 0 ? key : GLFW.GLFW_KEY_UNKNOWN);
		}
	}

	private static JsonObject readJson(String resource) {
		return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}
}
