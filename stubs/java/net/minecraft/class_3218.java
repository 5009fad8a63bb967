// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): a server level's tick (sleep, time, block entities, players), chunk tickets and saved data.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private MinecraftServer server;
	private class_5838 field_28859 = new class_5838();
	private class_3215 chunkManager = new class_3215();
	private class_26 stateManager;

	public class_3218(MinecraftServer server, class_5321<class_1937> key) {
		super(key, server.getRegistryManager(), server.method_3767(), false);
		this.server = server;
		Path dir = server.method_27050(class_5218.field_24188);
		class_2960 id = key.method_29177();
		// The Nether and the End land here too, whereas the real game stores them in DIM-1 and
		// DIM1.
		if (key != field_25179) dir = dir.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832());
		stateManager = new class_26(dir.resolve("data"), server.getRegistryManager());
	}

	public MinecraftServer method_8503() { return server; }
	public List<class_3222> method_18456() { return server.method_3760().method_14571().stream().filter(p -> p.method_51469() == this).toList(); }
	public class_3215 method_14178() { return chunkManager; }
	public class_26 method_17983() { return stateManager; }
	public boolean method_33144() { return percentage() <= 100; }
	private int percentage() { return method_8450().method_8356(class_1928.field_28357); }

	/**
	 * The doDaylightCycle rule is not consulted: the night skip and the time-of-day step always
	 * run, and weather is never reset, unlike the real world.
	 */
	public void method_18765(BooleanSupplier shouldKeepTicking) {
		if (field_28859.method_33812(percentage()) && field_28859.method_33813(percentage(), method_18456())) {
			setTimeOfDay((getTimeOfDay() + 24000L) / 24000L * 24000L);
			method_23660();
		}
		setTime(method_8510() + 1);
		setTimeOfDay(getTimeOfDay() + 1);
		tickBlockEntities();
		method_18456().forEach(class_3222::tick);
	}

	public void method_8448() {
		List<class_3222> players = method_18456();
		if (players.isEmpty() || !field_28859.method_33814(players) || !method_33144() || server.method_3724() && !server.method_3860()) return;
		class_2561 message = field_28859.method_33812(percentage()) ? class_2561.method_43471("sleep.skipping_night") : class_2561.method_43469("sleep.players_sleeping", field_28859.method_33815(), field_28859.method_33816(percentage()));
		players.forEach(p -> p.method_7353(message, true));
	}

	private void method_23660() {
		field_28859.clearSleeping();
		method_18456().stream().filter(class_1309::method_6113).toList().forEach(p -> p.method_7358(false, false));
	}
}
