// Stand-in for Minecraft 1.21.1's ShaderProgram (class_5944): a core shader's json and GLSL sources read from the class path; no GL.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class class_5944 {
	public final class_2960 id;
	public final String vertexSource, fragmentSource;
	public class_5944(class_2960 id) throws IOException {
		this.id = id;
		String json = read(id, ".json");
		// Sources are only read as text here; the game's shader program also compiles and links
		// them with GL.
		vertexSource = read(named(json, "vertex"), ".vsh");
		fragmentSource = read(named(json, "fragment"), ".fsh");
	}
	private static class_2960 named(String json, String key) {
		var m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
		return m.find() ? class_2960.method_12829(m.group(1)) : null;
	}
	private static String read(class_2960 name, String extension) throws IOException {
		String path = name == null ? null : "assets/" + name.method_12836() + "/shaders/core/" + name.method_12832() + extension;
		try (InputStream in = path == null ? null : class_5944.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) throw new IOException("Missing shader file: " + path);
			return new String(in.readAllBytes());
		}
	}
}
