// Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703): only the stack held on the cursor.
package net.minecraft;

public class class_1703 {
	private class_1799 cursorStack = class_1799.field_8037;
	public class_1799 method_34255() { return cursorStack; }
	public void method_34254(class_1799 stack) { cursorStack = stack; }
}
