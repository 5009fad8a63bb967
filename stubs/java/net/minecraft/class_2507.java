// Stand-in for Minecraft 1.21.1's NbtIo (class_2507): plain uncompressed binary NBT (host only).
package net.minecraft;

import java.io.*;
import java.nio.file.*;

public final class class_2507 {
	public static void write(class_2487 tag, Path path) throws IOException {
		try (var out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(path)))) {
			out.writeByte(10);
			out.writeUTF("");
			write(tag, out);
		}
	}

	public static class_2487 read(Path path) throws IOException {
		if (!Files.exists(path)) return null;
		try (var in = new DataInputStream(new BufferedInputStream(Files.newInputStream(path)))) {
			if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
			in.readUTF();
			return (class_2487) read(10, in);
		}
	}

	private static void write(class_2520 tag, DataOutput out) throws IOException {
		switch (tag) {
			case class_2514 n when n.method_10711() == 1 -> out.writeByte(n.method_10698());
			case class_2514 n when n.method_10711() == 3 -> out.writeInt(n.method_10701());
			case class_2514 n -> out.writeLong(n.method_10699());
			case class_2519 s -> out.writeUTF(s.value());
			case class_2495 a -> {
				out.writeInt(a.method_10588().length);
				for (int v : a.method_10588()) out.writeInt(v);
			}
			case class_2499 l -> {
				out.writeByte(l.method_10601());
				out.writeInt(l.size());
				for (class_2520 t : l) write(t, out);
			}
			case class_2487 c -> {
				for (String k : c.method_10541()) {
					out.writeByte(c.method_10580(k).method_10711());
					out.writeUTF(k);
					write(c.method_10580(k), out);
				}
				out.writeByte(0);
			}
			default -> throw new IOException("Unsupported tag " + tag);
		}
	}

	/**
	 * Only byte, int, long, string, list, compound and int-array tags are read; other types, which
	 * the game's NbtIo reads, throw IOException, and there is no nesting-depth limit as the game
	 * enforces.
	 */
	private static class_2520 read(int type, DataInput in) throws IOException {
		return switch (type) {
			case 1 -> new class_2514(in.readByte(), 1);
			case 3 -> new class_2514(in.readInt(), 3);
			case 4 -> new class_2514(in.readLong(), 4);
			case 8 -> class_2519.method_23256(in.readUTF());
			case 11 -> {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readInt();
				yield new class_2495(a);
			}
			case 9 -> {
				int t = in.readByte(), n = in.readInt();
				class_2499 l = new class_2499();
				for (int i = 0; i < n; i++) l.add(read(t, in));
				yield l;
			}
			case 10 -> {
				class_2487 c = new class_2487();
				for (int t = in.readByte(); t != 0; t = in.readByte()) c.method_10566(in.readUTF(), read(t, in));
				yield c;
			}
			default -> throw new IOException("Unsupported tag type " + type);
		};
	}
}
