// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129): a tiny growable byte buffer (no netty).
package net.minecraft;

public class class_9129 {
	private byte[] bytes = new byte[16];
	private int writeIndex, readIndex;

	public class_9129 writeByte(int value) {
		if (writeIndex == bytes.length) bytes = java.util.Arrays.copyOf(bytes, bytes.length * 2);
		bytes[writeIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("No readable bytes left");
		return bytes[readIndex++];
	}
}
