// Stand-in for Minecraft 1.21.1's BlockView (class_1922): reads block states and block entities.
package net.minecraft;

public interface class_1922 {
	class_2586 method_8321(class_2338 pos);
	class_2680 method_8320(class_2338 pos);
}
