// Stand-in for Minecraft 1.21.1's RegistryByteBuf (class_9129): a tiny growable byte buffer (no netty).
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
    private byte[] bytes = new byte[16];
    private int writeIndex;
    private int readIndex;

    public class_9129 writeByte(int value) {
        if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, bytes.length * 2);
        bytes[writeIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("No readable bytes left");
        return bytes[readIndex++];
    }

    public int readableBytes() { return writeIndex - readIndex; }
}
