// Stand-in for Minecraft 1.21.1's MapColor (class_3620): the color id and RGB a block shows on maps.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_15981 = new class_3620(37, 0x9F5224);

    private final int id;
    private final int color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }

    @Override public String toString() { return "MapColor[" + id + ", #" + Integer.toHexString(color) + "]"; }
}
