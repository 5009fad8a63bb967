// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135): only the codecs used.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public final class class_9135 {
	public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
		@Override public Integer decode(class_9129 buf) {
			int value = 0;
			for (int shift = 0; shift < 35; shift += 7) {
				byte b = buf.readByte();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) return value;
			}
			throw new IllegalStateException("VarInt too big");
		}

		@Override public void encode(class_9129 buf, Integer value) {
			int v = value;
			for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte(v & 0x7F | 0x80);
			buf.writeByte(v);
		}
	};

	/**
	 * No length limit is checked here; the game's string codec rejects strings over 32767
	 * characters on encode and decode.
	 */
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
		@Override public String decode(class_9129 buf) {
			byte[] bytes = new byte[field_48550.decode(buf)];
			for (int i = 0; i < bytes.length; i++) bytes[i] = buf.readByte();
			return new String(bytes, StandardCharsets.UTF_8);
		}

		@Override public void encode(class_9129 buf, String value) {
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			field_48550.encode(buf, bytes.length);
			for (byte b : bytes) buf.writeByte(b);
		}
	};
}
