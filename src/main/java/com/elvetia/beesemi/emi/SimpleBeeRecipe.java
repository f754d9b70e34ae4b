/*
 * Draws every input in one row, then an arrow, then the outputs in a grid five wide, with the
 * optional note as grey text under them; the height is recomputed to leave room for that note.
 */
package com.elvetia.beesemi.emi;

import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** A plain input -> arrow -> outputs layout, with an optional note below. */
public class SimpleBeeRecipe extends BeeEmiRecipe {
    private final Component note;

    public SimpleBeeRecipe(EmiRecipeCategory category, ResourceLocation id, List<EmiIngredient> inputs, List<EmiStack> outputs, Component note) {
        super(category, id, inputs, outputs);
        this.note = note;
    }

    @Override
    public int getDisplayHeight() {
        int rows = Math.max(1, (outputs.size() + 4) / 5);
        // Three or more inputs reserve at least two rows: 3 inputs, 7 outputs and a note give
        // max(2, 2) = 2 rows and a height of 8 + 36 + 11 = 55.
        int slotRows = Math.max(rows, inputs.size() > 2 ? 2 : 1);
        return 8 + 18 * slotRows + (note != null ? 11 : 0);
    }

    @Override
    public void addWidgets(WidgetHolder widgets) {
        int y = 4;
        for (int i = 0; i < inputs.size(); i++) {
            widgets.addSlot(inputs.get(i), 18 * i, y);
        }

        // The arrow sits at x 40 or 4 pixels past the last input, whichever is larger; with 3
        // inputs it is at 58 and the outputs start at 84.
        int arrowX = Math.max(40, 18 * inputs.size() + 4);
        widgets.addTexture(EmiTexture.EMPTY_ARROW, arrowX, y + 1);

        int ox = arrowX + 26;
        for (int i = 0; i < outputs.size(); i++) {
            int col = i % 5;
            int row = i / 5;
            widgets.addSlot(outputs.get(i), ox + 18 * col, y + 18 * row).recipeContext(this);
        }

        if (note != null) {
            // The text is placed 9 pixels above the bottom, inside the 11 pixels getDisplayHeight
            // adds when a note is present.
            widgets.addText(note, 0, getDisplayHeight() - 9, 0xFF808080, false);
        }
    }
}
