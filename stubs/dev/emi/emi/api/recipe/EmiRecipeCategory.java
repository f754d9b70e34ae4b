// Stand-in for EMI's EmiRecipeCategory: an id and an icon, named by the key emi.category.<namespace>.<path>.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record EmiRecipeCategory(ResourceLocation id, EmiStack icon) {
    public Component getName() {
        return Component.m_237115_("emi.category." + id.namespace() + "." + id.m_135815_());
    }
}
