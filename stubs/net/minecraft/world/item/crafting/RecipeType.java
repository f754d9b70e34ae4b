// Stand-in for Minecraft's RecipeType: a kind of recipe, named by its id.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String id) {}
