// Stand-in for Minecraft 1.21.1's RenderLayer (class_1921) with MultiPhase (class_4687), MultiPhaseParameters (class_4688): no GL, just the values.
package net.minecraft;

public abstract class class_1921 extends class_4668 {
	public final String name;
	class_1921(String name) { this.name = name; }
	// Reached only through the RenderTypeInvoker mixin.
	private static class_4687 method_24048(String name, class_293 format, class_293.class_5596 mode, int bufferSize, class_4688 parameters) {
		// Format, draw mode and buffer size are dropped, as is the outline flag of method_23617;
		// Minecraft's render layers keep them.
		return new class_4687(name, parameters);
	}
	public static final class class_4687 extends class_1921 {
		public final class_4688 parameters;
		class_4687(String name, class_4688 parameters) {
			super(name);
			this.parameters = parameters;
		}
	}
	public static final class class_4688 {
		public class_5942 program = new class_5942(() -> null);
		public class_5939 texture = new class_5939();
		public static class_4688 method_23598() { return new class_4688(); }
		public class_4688 method_34578(class_5942 program) { this.program = program; return this; }
		public class_4688 method_34577(class_5939 texture) { this.texture = texture; return this; }
		public class_4688 method_23617(boolean affectsOutline) { return this; }
	}
}
