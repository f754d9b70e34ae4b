// Stand-in for Minecraft's Recipe: a loaded recipe, known by its id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class Recipe<C> {
    private final ResourceLocation id;

    protected Recipe(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation m_6423_() {
        return id;
    }
}
