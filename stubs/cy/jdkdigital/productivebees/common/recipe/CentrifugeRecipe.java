// Stand-in for Productive Bees' CentrifugeRecipe: what an item is spun into.
package cy.jdkdigital.productivebees.common.recipe;

import java.util.Map;

import net.minecraft.nbt.IntArrayTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class CentrifugeRecipe extends Recipe<Object> {
    public final Ingredient ingredient;
    private final Map<ItemStack, IntArrayTag> outputs;

    public CentrifugeRecipe(ResourceLocation id, Ingredient ingredient, Map<ItemStack, IntArrayTag> outputs) {
        super(id);
        this.ingredient = ingredient;
        this.outputs = outputs;
    }

    public Map<ItemStack, IntArrayTag> getRecipeOutputs() {
        return outputs;
    }
}
