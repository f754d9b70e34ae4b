// Stand-in for Productive Bees' AdvancedBeehiveRecipe: what a bee produces in a hive.
package cy.jdkdigital.productivebees.common.recipe;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import java.util.Map;

import net.minecraft.nbt.IntArrayTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.util.Lazy;

public class AdvancedBeehiveRecipe extends Recipe<Object> {
    public final Lazy<BeeIngredient> ingredient;
    private final Map<ItemStack, IntArrayTag> outputs;

    public AdvancedBeehiveRecipe(ResourceLocation id, Lazy<BeeIngredient> ingredient, Map<ItemStack, IntArrayTag> outputs) {
        super(id);
        this.ingredient = ingredient;
        this.outputs = outputs;
    }

    public Map<ItemStack, IntArrayTag> getRecipeOutputs() {
        return outputs;
    }
}
