// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): a server level's tick (sleep, time, block entities, players), chunk tickets and saved data.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_5838 field_28859 = new class_5838();
    private final class_3215 chunkManager = new class_3215();
    private final class_26 persistentStateManager;
    private class_2338 spawnPos = new class_2338(0, 64, 0);

    /** Saved data lives in <save>/data for the overworld, in <save>/dimensions/<ns>/<path>/data for other levels. */
    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, server.getRegistryManager(), server.method_3767(), false);
        this.server = server;
        Path root = server.method_27050(class_5218.field_24188);
        class_2960 id = registryKey.method_29177();
        Path dir = registryKey == field_25179 ? root
                : root.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832());
        this.persistentStateManager = new class_26(dir.resolve("data"), server.getRegistryManager());
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    /** The server's players who are in this level. */
    @Override
    public List<class_3222> method_18456() {
        return server.method_3760().method_14571().stream().filter(player -> player.method_51469() == this).toList();
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    public void setSpawnPos(class_2338 pos) {
        spawnPos = pos.method_10062();
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public boolean method_33144() {
        return method_8450().method_8356(class_1928.field_28357) <= 100;
    }

    /** One game tick: skip the night when enough players sleep, advance time, tick block entities and players. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        int percentage = method_8450().method_8356(class_1928.field_28357);
        if (this.field_28859.method_33812(percentage) && this.field_28859.method_33813(percentage, method_18456())) {
            long morning = getTimeOfDay() + 24000L;
            setTimeOfDay(morning - morning % 24000L);
            method_23660();
        }
        setTime(method_8510() + 1);
        setTimeOfDay(getTimeOfDay() + 1);
        tickBlockEntities();
        for (class_3222 player : method_18456()) player.tick();
    }

    /** Recounts this level's sleepers and, when the count changed, shows every player the status. */
    public void method_8448() {
        List<class_3222> players = method_18456();
        if (!players.isEmpty() && field_28859.method_33814(players)) sendSleepingStatus(players);
    }

    private void sendSleepingStatus(List<class_3222> players) {
        if (!method_33144()) return;
        if (server.method_3724() && !server.method_3860()) return;
        int percentage = method_8450().method_8356(class_1928.field_28357);
        class_2561 message = field_28859.method_33812(percentage)
                ? class_2561.method_43471("sleep.skipping_night")
                : class_2561.method_43469("sleep.players_sleeping",
                        field_28859.method_33815(), field_28859.method_33816(percentage));
        for (class_3222 player : players) player.method_7353(message, true);
    }

    private void method_23660() {
        field_28859.clearSleeping();
        method_18456().stream().filter(class_1309::method_6113).toList()
                .forEach(player -> player.method_7358(false, false));
    }
}
