// Stand-in for Minecraft 1.21.1's SleepManager (class_5838): counts a level's players and sleepers for skipping the night.
package net.minecraft;

import java.util.List;

public class class_5838 {
	private int total, sleeping;

	public boolean method_33814(List<class_3222> players) {
		int oldTotal = total, oldSleeping = sleeping;
		total = sleeping = 0;
		for (class_3222 p : players) if (!p.method_7325()) { total++; if (p.method_6113()) sleeping++; }
		return (oldSleeping > 0 || sleeping > 0) && (oldTotal != total || oldSleeping != sleeping);
	}
	public boolean method_33812(int percentage) { return sleeping >= method_33816(percentage); }
	// A sleeping player counts as fully slept.
	public boolean method_33813(int percentage, List<class_3222> players) { return players.stream().filter(class_1309::method_6113).count() >= Math.ceil(total * percentage / 100.0F); }
	public int method_33816(int percentage) { return Math.max(1, (int) Math.ceil(total * percentage / 100.0F)); }
	public void clearSleeping() { sleeping = 0; }
	public int method_33815() { return sleeping; }
}
