// Stand-in for Minecraft 1.21.1's SleepManager (class_5838): counts a level's players and sleepers for skipping the night.
package net.minecraft;

import java.util.List;

public class class_5838 {
    private int total;
    private int sleeping;

    /** Recounts; true when anyone sleeps (before or now) and either count changed. */
    public boolean method_33814(List<class_3222> players) {
        int oldTotal = total;
        int oldSleeping = sleeping;
        total = 0;
        sleeping = 0;
        for (class_3222 player : players) {
            if (!player.method_7325()) {
                total++;
                if (player.method_6113()) sleeping++;
            }
        }
        return (oldSleeping > 0 || sleeping > 0) && (oldTotal != total || oldSleeping != sleeping);
    }

    public boolean method_33812(int percentage) {
        return sleeping >= method_33816(percentage);
    }

    /** Enough of these players are asleep (a sleeping player counts as fully slept here). */
    public boolean method_33813(int percentage, List<class_3222> players) {
        int required = (int) Math.ceil(total * percentage / 100.0F);
        return players.stream().filter(player -> player.method_6113()).count() >= required;
    }

    public int method_33816(int percentage) {
        return Math.max(1, (int) Math.ceil(total * percentage / 100.0F));
    }

    public void clearSleeping() {
        sleeping = 0;
    }

    public int method_33815() {
        return sleeping;
    }
}
