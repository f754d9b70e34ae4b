/*
 * Builds a bare world by hand, with one item, the centrifuge recipe type and one centrifuge
 * recipe, then runs the plugin and expects that recipe alone. The four other Productive Bees
 * recipe types are never registered, and they must yield no recipes rather than stop registration.
 */
package com.elvetia.beesemi.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cy.jdkdigital.productivebees.common.recipe.CentrifugeRecipe;

import dev.emi.emi.api.recipe.EmiRecipe;

import host.Example;

import java.util.List;
import java.util.Map;

import net.minecraft.nbt.IntArrayTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** A world (each test class has a JVM of its own) where only the centrifuge recipe type is registered. */
class UnregisteredRecipeTypeTest {
    @Test
    void unregisteredRecipeTypesGiveNoRecipesWhileARegisteredOneStillDoes() {
        // The honeycomb item is registered so that the comb stack has an id.
        ItemStack comb = new ItemStack(ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "honeycomb"), new Item()));
        RecipeType<CentrifugeRecipe> centrifuge = ForgeRegistries.RECIPE_TYPES.register(
            new ResourceLocation("productivebees", "centrifuge"), new RecipeType<>("productivebees:centrifuge"));
        RecipeManager manager = new RecipeManager();
        manager.add(centrifuge, new CentrifugeRecipe(new ResourceLocation("productivebees", "comb"), Ingredient.of(comb),
            Map.of(comb, new IntArrayTag(new int[] {1, 1}))));

        Example.Registry registry = new Example.Registry(manager);
        new ElvetiaBeesEmiPlugin().register(registry);
        // Only productivebees:comb is expected.
        assertEquals(List.of(new ResourceLocation("productivebees", "comb")), registry.recipes.stream().map(EmiRecipe::getId).toList());
    }
}
