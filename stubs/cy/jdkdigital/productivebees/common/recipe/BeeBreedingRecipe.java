// Stand-in for Productive Bees' BeeBreedingRecipe: parent bees and their offspring.
package cy.jdkdigital.productivebees.common.recipe;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.util.Lazy;

public class BeeBreedingRecipe extends Recipe<Object> {
    public final List<Lazy<BeeIngredient>> ingredients;
    public final Lazy<BeeIngredient> offspring;

    public BeeBreedingRecipe(ResourceLocation id, List<Lazy<BeeIngredient>> ingredients, Lazy<BeeIngredient> offspring) {
        super(id);
        this.ingredients = ingredients;
        this.offspring = offspring;
    }
}
