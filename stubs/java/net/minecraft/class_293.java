// Stand-in for Minecraft 1.21.1's VertexFormat (class_293) with DrawMode (class_5596): the format's element names.
package net.minecraft;

import java.util.List;

public class class_293 {
    private final List<String> elements;

    class_293(String... elements) { this.elements = List.of(elements); }

    /** Host: the attribute names, e.g. [Position]. */
    public List<String> elements() { return elements; }

    @Override public String toString() { return "VertexFormat" + elements; }

    public enum class_5596 {
        field_27382 // QUADS
    }
}
