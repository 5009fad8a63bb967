// Stand-in for Minecraft 1.21.1's CompassAnglePredicateProvider (class_7391): the compass needle's angle, without the smoothing.
package net.minecraft;

public class class_7391 implements class_6395 {
	private final class_7392 target;
	public class_7391(class_7392 target) { this.target = target; }
	@Override
	public float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed) {
		if (world == null && entity != null && entity.method_37908() instanceof class_638 clientWorld) world = clientWorld;
		if (entity == null || world == null) return 0;
		class_4208 pos = target.getPos(world, stack, entity);
		long time = world.method_8510();
		if (pos == null || pos.comp_2388() != entity.method_37908().method_27983()) return spin(time, seed);
		double dx = pos.comp_2389().method_10263() + 0.5 - entity.method_23317();
		double dz = pos.comp_2389().method_10260() + 0.5 - entity.method_23321();
		if (dx * dx + dz * dz < 1.0E-5) return spin(time, seed);
		return (float) frac(0.5 - (frac(entity.method_36454() / 360.0) - 0.25 - Math.atan2(dz, dx) / (Math.PI * 2)));
	}
	/**
	 * Here the needle turns steadily by time and seed, while the game's compass without a target
	 * wobbles at random.
	 */
	private static float spin(long time, int seed) { return (float) frac((time + seed * 7L) / 40.0); }
	private static double frac(double value) { return value - Math.floor(value); }

	public interface class_7392 {
		class_4208 getPos(class_638 world, class_1799 stack, class_1297 entity);
	}
}
