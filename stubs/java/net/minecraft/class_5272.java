// Stand-in for Minecraft 1.21.1's ModelPredicateProviderRegistry (class_5272): item-specific model properties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5272 {
	private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new HashMap<>();
	// Reached only through the ItemPropertiesInvoker mixin.
	private static void method_27879(class_1792 item, class_2960 id, class_6395 provider) { ITEM_SPECIFIC.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider); }
	public static class_6395 get(class_1792 item, class_2960 id) {
		Map<class_2960, class_6395> properties = ITEM_SPECIFIC.get(item);
		return properties == null ? null : properties.get(id);
	}
}
