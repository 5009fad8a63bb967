// Stand-in for Minecraft 1.21.1's WorldSavePath (class_5218): a path relative to the save folder.
package net.minecraft;

public record class_5218(String getRelativePath) {
	public static final class_5218 field_24188 = new class_5218(".");
}
