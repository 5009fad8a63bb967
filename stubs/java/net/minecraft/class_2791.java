// Stand-in for Minecraft 1.21.1's Chunk (class_2791): a 16x16 column's biomes, one per 4x4x4 cell, and its unsaved flag.
package net.minecraft;

public class class_2791 {
    static final int BOTTOM_Y = -64;
    static final int HEIGHT = 384;
    private static final int CELLS_HIGH = HEIGHT / 4;

    private final class_1923 pos;
    private final class_6880<class_1959>[] biomes;
    private boolean needsSaving;

    @SuppressWarnings("unchecked")
    public class_2791(class_1923 pos) {
        this.pos = pos;
        this.biomes = new class_6880[4 * 4 * CELLS_HIGH];
    }

    /** Asks the supplier for every cell, in biome coordinates (block coordinate >> 2), as the game does. */
    public void method_38257(class_6780 biomeSupplier, class_6544.class_6552 sampler) {
        int baseX = pos.field_9181 << 2;
        int baseZ = pos.field_9180 << 2;
        int baseY = BOTTOM_Y >> 2;
        for (int y = 0; y < CELLS_HIGH; y++)
            for (int x = 0; x < 4; x++)
                for (int z = 0; z < 4; z++)
                    biomes[index(x, y, z)] = biomeSupplier.getBiome(baseX + x, baseY + y, baseZ + z, sampler);
    }

    /** The biome of the cell holding this block, or null when none was ever populated there. */
    public class_6880<class_1959> getBiome(int blockX, int blockY, int blockZ) {
        int y = Math.clamp((blockY - BOTTOM_Y) >> 2, 0, CELLS_HIGH - 1);
        return biomes[index((blockX >> 2) & 3, y, (blockZ >> 2) & 3)];
    }

    private static int index(int x, int y, int z) {
        return (y * 4 + z) * 4 + x;
    }

    public void method_12008(boolean needsSaving) {
        this.needsSaving = needsSaving;
    }

    public boolean needsSaving() {
        return needsSaving;
    }
}
