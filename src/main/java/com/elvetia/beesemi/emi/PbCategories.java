/*
 * Defines the five EMI categories the plugin registers, each with an id in the
 * productivebees_emi_fix namespace and a Productive Bees item as its icon. The constants are built
 * when the class is first used, so the item lookups happen then, and a missing item leaves that
 * category with an EMPTY icon.
 */
package com.elvetia.beesemi.emi;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** The five Productive Bees recipe categories shown in EMI. */
public final class PbCategories {

    /**
     * For example, HIVE gets the id productivebees_emi_fix:hive and the
     * productivebees:advanced_oak_beehive item as its icon.
     */
    public static final EmiRecipeCategory HIVE = category("hive", "advanced_oak_beehive");
    public static final EmiRecipeCategory CENTRIFUGE = category("centrifuge", "centrifuge");
    public static final EmiRecipeCategory BREEDING = category("breeding", "breeding_chamber");
    public static final EmiRecipeCategory CONVERSION = category("conversion", "bee_cage");
    public static final EmiRecipeCategory SPAWNING = category("spawning", "coarse_dirt_nest");

    private PbCategories() {}

    private static EmiRecipeCategory category(String name, String iconItem) {
        ResourceLocation id = new ResourceLocation("productivebees_emi_fix", name);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("productivebees", iconItem));
        EmiStack icon = item == null ? EmiStack.EMPTY : EmiStack.of(new ItemStack(item));
        return new EmiRecipeCategory(id, icon);
    }
}
