// Stand-in for Minecraft's Item: named by its registry key.
package net.minecraft.world.item;

public class Item {}
