// The README's example on the stand-in host: a player places an urn, stands on it for ten ticks and lands in its room.
package example;

import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class PocketUrnsExample {
	public static void main(String[] args) throws Exception {
		FabricLoaderImpl.launch(true);
		// Vanilla's MinecraftServer is abstract and cannot be built directly from a save folder
		// and a flag the way this stub's class is.
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("pocket_urns"), false);
		server.start();
		class_3218 overworld = server.method_30002();
		class_3222 player = new class_3222(server, overworld, new GameProfile(UUID.randomUUID(), "Alex"));
		server.method_3760().add(player);

		class_2338 urn = new class_2338(0, 64, 0);
		overworld.method_8501(urn.method_10074(), class_2246.field_10340.method_9564());
		player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.get(class_2960.method_60655("pocket_urns", "urn"))));
		player.useItemOn(class_1268.field_5808, urn.method_10074(), class_2350.field_11036);
		System.out.println("Placed at (0, 64, 0): " + class_7923.field_41175.getId(overworld.method_8320(urn).method_26204()));

		player.setPos(0.5, 64.75, 0.5);
		player.setOnGround(true);
		// Vanilla's tick takes a BooleanSupplier rather than a count, while this stub runs ten
		// server ticks in one call.
		server.tick(10);
		class_3218 level = player.method_51469();
		System.out.printf("After 10 ticks on the urn: %s at (%.1f, %.1f, %.1f)%n", level.method_27983().method_29177(),
				player.method_23317(), player.method_23318(), player.method_23321());

		Map<String, Integer> room = new TreeMap<>();
		for (int x = -12; x <= 12; x++) for (int y = -1; y <= 12; y++) for (int z = -12; z <= 12; z++) {
			class_2338 pos = new class_2338(x, 64 + y, z);
			if (!level.method_8320(pos).method_26215()) room.merge(class_7923.field_41175.getId(level.method_8320(pos).method_26204()).toString(), 1, Integer::sum);
		}
		System.out.println("The room built around (0, 64, 0): " + room);
		server.stop();
	}
}
