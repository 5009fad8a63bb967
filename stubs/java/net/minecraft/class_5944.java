// Stand-in for Minecraft 1.21.1's ShaderProgram (class_5944): a core shader's json and GLSL sources read from the class path; no GL.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5944 {
    private final class_2960 id;
    private final class_293 format;
    private final String json;
    private final String vertexSource;
    private final String fragmentSource;

    /** Reads assets/<ns>/shaders/core/<path>.json and the vertex and fragment shaders it names; missing files throw. */
    public class_5944(class_2960 id, class_293 format) throws IOException {
        this.id = id;
        this.format = format;
        this.json = read(id, ".json");
        this.vertexSource = read(named("vertex"), ".vsh");
        this.fragmentSource = read(named("fragment"), ".fsh");
    }

    private class_2960 named(String key) throws IOException {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
        if (!m.find()) throw new IOException("Shader " + id + " names no " + key + " shader");
        class_2960 name = m.group(1).contains(":") ? class_2960.method_12829(m.group(1)) : class_2960.method_60656(m.group(1));
        if (name == null) throw new IOException("Shader " + id + " has an invalid " + key + " name: " + m.group(1));
        return name;
    }

    private static String read(class_2960 name, String extension) throws IOException {
        String path = "assets/" + name.method_12836() + "/shaders/core/" + name.method_12832() + extension;
        try (InputStream in = class_5944.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException("Missing shader file on the class path: " + path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public class_2960 id() { return id; }

    public class_293 format() { return format; }

    public String json() { return json; }

    public String vertexSource() { return vertexSource; }

    public String fragmentSource() { return fragmentSource; }

    @Override public String toString() { return "ShaderProgram[" + id + "]"; }
}
