// Stand-in for Minecraft's RecipeManager: the loaded recipes, listed per type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeManager {
    private final Map<RecipeType<?>, List<Recipe<?>>> byType = new HashMap<>();

    /**
     * Recipes come only from add(); Minecraft loads them from data packs.
     */
    public <T extends Recipe<?>> void add(RecipeType<T> type, T recipe) {
        byType.computeIfAbsent(type, t -> new ArrayList<>()).add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> List<T> m_44013_(RecipeType<T> type) {
        return (List<T>) (List<?>) byType.getOrDefault(type, List.of());
    }
}
