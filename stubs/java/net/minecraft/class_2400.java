// Stand-in for Minecraft 1.21.1's SimpleParticleType (class_2400): a particle with no options, named by its id.
package net.minecraft;

public class class_2400 implements class_2394 {
    private final class_2960 id;

    protected class_2400(class_2960 id) {
        this.id = id;
    }

    public class_2960 id() { return id; }

    @Override public String toString() { return id.toString(); }
}
