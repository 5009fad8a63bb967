// Stand-in for Minecraft 1.21.1's EntityHitResult (class_3966): the entity a player aimed at.
package net.minecraft;

public class class_3966 {}
