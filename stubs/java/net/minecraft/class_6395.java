// Stand-in for Minecraft 1.21.1's ClampedModelPredicateProvider (class_6395): an item model property.
package net.minecraft;

public interface class_6395 {
	float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
	default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) { return class_3532.method_15363(unclampedCall(stack, world, entity, seed), 0, 1); }
}
