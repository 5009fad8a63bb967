// Stand-in for Minecraft 1.21.1's NbtIo (class_2507): plain uncompressed binary NBT (host only).
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class class_2507 {
    private class_2507() {}

    /** Writes the compound to the file (replacing it). */
    public static void write(class_2487 tag, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(path)))) {
            write(tag, out);
        }
    }

    /** Reads a compound from the file; null when the file does not exist. */
    public static class_2487 read(Path path) throws IOException {
        if (!Files.exists(path)) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(Files.newInputStream(path)))) {
            return read(in);
        }
    }

    /** Writes a root compound: type 10, empty name, payload. */
    public static void write(class_2487 tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        writePayload(tag, out);
    }

    public static class_2487 read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (class_2487) readPayload(10, in);
    }

    private static void writePayload(class_2520 tag, DataOutput out) throws IOException {
        switch (tag) {
            case class_2481 b -> out.writeByte(b.method_10698());
            case class_2497 i -> out.writeInt(i.method_10701());
            case class_2503 l -> out.writeLong(l.method_10699());
            case class_2519 s -> out.writeUTF(s.value());
            case class_2495 a -> {
                out.writeInt(a.method_10588().length);
                for (int v : a.method_10588()) out.writeInt(v);
            }
            case class_2499 list -> {
                out.writeByte(list.method_10601());
                out.writeInt(list.size());
                for (class_2520 item : list) writePayload(item, out);
            }
            case class_2487 c -> {
                for (String key : c.method_10541()) {
                    class_2520 item = c.method_10580(key);
                    out.writeByte(item.method_10711());
                    out.writeUTF(key);
                    writePayload(item, out);
                }
                out.writeByte(0);
            }
            default -> throw new IOException("Unsupported tag type " + tag.method_10711());
        }
    }

    private static class_2520 readPayload(int type, DataInput in) throws IOException {
        switch (type) {
            case 1: return class_2481.method_23233(in.readByte());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return class_2503.method_23251(in.readLong());
            case 8: return class_2519.method_23256(in.readUTF());
            case 11: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new class_2495(values);
            }
            case 9: {
                int itemType = in.readByte();
                int size = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) list.add(readPayload(itemType, in));
                return list;
            }
            case 10: {
                class_2487 tag = new class_2487();
                for (int itemType = in.readByte(); itemType != 0; itemType = in.readByte()) {
                    String key = in.readUTF();
                    tag.method_10566(key, readPayload(itemType, in));
                }
                return tag;
            }
            default: throw new IOException("Unsupported tag type " + type);
        }
    }
}
