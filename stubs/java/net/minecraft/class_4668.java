// Stand-in for Minecraft 1.21.1's RenderPhase (class_4668) with ShaderProgram (class_5942), TextureBase (class_5939), Textures (class_5940).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public abstract class class_4668 {
	public static class class_5942 extends class_4668 {
		public final Supplier<class_5944> program;
		public class_5942(Supplier<class_5944> program) { this.program = program; }
	}
	public static class class_5939 extends class_4668 {
		public record Entry(class_2960 id, boolean blur, boolean mipmap) {}
		public final List<Entry> textures = new ArrayList<>();
	}
	public static class class_5940 extends class_5939 {
		/**
		 * Here the builder and the built phase are one object that only lists textures; the real
		 * ones bind them when drawing.
		 */
		public static class_5940 method_34560() { return new class_5940(); }
		public class_5940 method_34563(class_2960 id, boolean blur, boolean mipmap) { textures.add(new Entry(id, blur, mipmap)); return this; }
		public class_5940 method_34562() { return this; }
	}
}
