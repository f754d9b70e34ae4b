// Stand-in for Productive Bees' BeeSpawningRecipe: the bees a nest spawns, in which biomes.
package cy.jdkdigital.productivebees.common.recipe;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.util.Lazy;

public class BeeSpawningRecipe extends Recipe<Object> {
    public final Ingredient ingredient;
    public final Ingredient spawnItem;
    public final List<Lazy<BeeIngredient>> output;
    public final String biomes;

    public BeeSpawningRecipe(ResourceLocation id, Ingredient ingredient, Ingredient spawnItem, List<Lazy<BeeIngredient>> output, String biomes) {
        super(id);
        this.ingredient = ingredient;
        this.spawnItem = spawnItem;
        this.output = output;
        this.biomes = biomes;
    }
}
