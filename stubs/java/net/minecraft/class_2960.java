// Stand-in for Minecraft 1.21.1's Identifier (class_2960): only what the mod and the host stand-in use.
package net.minecraft;

public final class class_2960 {
	private final String namespace, path;

	private class_2960(String namespace, String path) {
		// Invalid parts throw IllegalArgumentException here, whereas the real class throws its own
		// InvalidIdentifierException; the parse below returns null either way.
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
	public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		try { return new class_2960(colon < 1 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1)); } catch (IllegalArgumentException e) { return null; }
	}
	public String method_12836() { return namespace; }
	public String method_12832() { return path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 i && namespace.equals(i.namespace) && path.equals(i.path); }
	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
	@Override public String toString() { return namespace + ":" + path; }
}
