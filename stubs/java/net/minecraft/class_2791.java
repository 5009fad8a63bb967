// Stand-in for Minecraft 1.21.1's Chunk (class_2791): a 16x16 column's biomes, one per 4x4x4 cell; nothing saves chunks, so its unsaved flag is not kept.
package net.minecraft;

public class class_2791 {
	static final int BOTTOM_Y = -64, HEIGHT = 384;
	private class_1923 pos;
	private class_6880<class_1959>[] biomes = new class_6880[HEIGHT * 4];

	public class_2791(class_1923 pos) { this.pos = pos; }
	public void method_38257(class_6780 supplier, class_6544.class_6552 sampler) {
		for (int i = 0; i < biomes.length; i++) biomes[i] = supplier.getBiome((pos.field_9181 << 2) + (i & 3), (BOTTOM_Y >> 2) + (i >> 4), (pos.field_9180 << 2) + (i >> 2 & 3), sampler);
	}
	public class_6880<class_1959> getBiome(int x, int y, int z) { return biomes[Math.clamp((y - BOTTOM_Y) >> 2, 0, HEIGHT / 4 - 1) * 16 + (z >> 2 & 3) * 4 + (x >> 2 & 3)]; }
	public void method_12008(boolean needsSaving) {}
}
