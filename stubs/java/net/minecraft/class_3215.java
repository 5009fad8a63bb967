// Stand-in for Minecraft 1.21.1's ServerChunkManager (class_3215): the level's chunk tickets.
package net.minecraft;

import java.util.*;

public class class_3215 {
	public final class_3898 field_17254 = new class_3898();
	private Set<Ticket> tickets = new LinkedHashSet<>();
	public record Ticket(class_3230<?> type, class_1923 pos, int radius, Object argument) {}
	/**
	 * Tickets are only recorded; the real manager loads and keeps chunks around them.
	 */
	public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) { tickets.add(new Ticket(type, pos, radius, argument)); }
	public <T> void method_17300(class_3230<T> type, class_1923 pos, int radius, T argument) { tickets.remove(new Ticket(type, pos, radius, argument)); }
	public Set<Ticket> tickets() { return tickets; }
}
