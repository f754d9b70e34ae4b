// Stand-in for Productive Bees' BeeConversionRecipe: a bee fed an item turns into another, by chance.
package cy.jdkdigital.productivebees.common.recipe;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.util.Lazy;

public class BeeConversionRecipe extends Recipe<Object> {
    public final Lazy<BeeIngredient> source;
    public final Lazy<BeeIngredient> result;
    public final Ingredient item;
    public final float chance;

    public BeeConversionRecipe(ResourceLocation id, Lazy<BeeIngredient> source, Lazy<BeeIngredient> result, Ingredient item, float chance) {
        super(id);
        this.source = source;
        this.result = result;
        this.item = item;
        this.chance = chance;
    }
}
