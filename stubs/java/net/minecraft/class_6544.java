// Stand-in for Minecraft 1.21.1's MultiNoiseUtil (class_6544): only its sampler type, which biome suppliers receive.
package net.minecraft;

public final class class_6544 {
    private class_6544() {}

    /** MultiNoiseSampler: the stand-in generates no terrain, so it carries no noise. */
    public static final class class_6552 {
    }
}
