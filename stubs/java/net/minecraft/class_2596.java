// Stand-in for Minecraft 1.21.1's Packet (class_2596): a message for a packet listener.
package net.minecraft;

public interface class_2596<T> {}
