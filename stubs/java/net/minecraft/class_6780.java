// Stand-in for Minecraft 1.21.1's BiomeSupplier (class_6780): the biome for a biome cell (coordinates in 4-block units).
package net.minecraft;

public interface class_6780 {
	class_6880<class_1959> getBiome(int x, int y, int z, class_6544.class_6552 noise);
}
