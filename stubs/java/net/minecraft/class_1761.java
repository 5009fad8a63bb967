// Stand-in for Minecraft 1.21.1's ItemGroup (class_1761) with Row, Builder, Entries, DisplayContext and EntryCollector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
	private final class_7914 entryCollector;
	class_1761(class_7914 entryCollector) { this.entryCollector = entryCollector; }
	/**
	 * Row and column are ignored, and the builder drops the display name and icon; Minecraft's
	 * builder keeps all four.
	 */
	public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }
	public List<class_1799> collectEntries(class_8128 context) {
		List<class_1799> stacks = new ArrayList<>();
		entryCollector.accept(context, stacks::add);
		return stacks;
	}
	public enum class_7915 { field_41049 }
	public static class class_7913 {
		private class_7914 entryCollector = (context, entries) -> {};
		public class_7913 method_47321(class_2561 displayName) { return this; }
		public class_7913 method_47320(Supplier<class_1799> iconSupplier) { return this; }
		public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
		public class_1761 method_47324() { return new class_1761(entryCollector); }
	}
	public interface class_7704 {
		void method_45420(class_1799 stack);
		default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
	}
	public record class_8128(boolean hasPermissions, class_7225.class_7874 lookup) {}
	public interface class_7914 {
		void accept(class_8128 displayContext, class_7704 entries);
	}
}
