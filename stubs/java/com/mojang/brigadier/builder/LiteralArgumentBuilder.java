// Stand-in for Brigadier's LiteralArgumentBuilder: builds a fixed-word node.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	LiteralArgumentBuilder(String literal) { super(literal, null); }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
