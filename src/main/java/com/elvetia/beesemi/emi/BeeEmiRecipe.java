/*
 * Holds the category, id, input and output lists that every recipe in these categories shares, and
 * answers EMI's getters straight from them, leaving addWidgets to subclasses such as
 * SimpleBeeRecipe. The display is a fixed 160 wide, its height grows by one 18-pixel row per five
 * outputs, and recipe trees are turned off.
 */
package com.elvetia.beesemi.emi;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Shared base for the Productive Bees category recipes. */
public abstract class BeeEmiRecipe implements EmiRecipe {
    protected final EmiRecipeCategory category;
    protected final ResourceLocation id;
    protected final List<EmiIngredient> inputs;
    protected final List<EmiStack> outputs;

    protected BeeEmiRecipe(EmiRecipeCategory category, ResourceLocation id, List<EmiIngredient> inputs, List<EmiStack> outputs) {
        this.category = category;
        this.id = id;
        this.inputs = inputs;
        this.outputs = outputs;
    }

    @Override
    public EmiRecipeCategory getCategory() {
        return category;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public List<EmiIngredient> getInputs() {
        return inputs;
    }

    @Override
    public List<EmiStack> getOutputs() {
        return outputs;
    }

    @Override
    public int getDisplayWidth() {
        return 160;
    }

    @Override
    public int getDisplayHeight() {
        // Rounds up to rows of five with a floor of one: no outputs gives 1 row and height 36, six
        // outputs give (6 + 4) / 5 = 2 rows and height 54.
        int rows = Math.max(1, (outputs.size() + 4) / 5);
        return 18 + 18 * rows;
    }

    @Override
    public boolean supportsRecipeTree() {
        return false;
    }
}
