// Stand-in for Productive Bees' BeeIngredientFactory: the bee list, built on first use.
package cy.jdkdigital.productivebees.compat.jei.ingredients;

import cy.jdkdigital.productivebees.init.ModEntities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

public final class BeeIngredientFactory {
    private static Map<String, BeeIngredient> list;

    private BeeIngredientFactory() {}

    public static synchronized Map<String, BeeIngredient> getOrCreateList() {
        if (list == null) {
            list = new LinkedHashMap<>();
            for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
                if (type.m_204039_(EntityTypeTags.f_13122_) && type != ModEntities.CONFIGURABLE_BEE.get()) {
                    list.put(ForgeRegistries.ENTITY_TYPES.getKey(type).toString(), new BeeIngredient(type));
                }
            }
        }
        return list;
    }

    public static void addBee(String name, BeeIngredient bee) {
        getOrCreateList().put(name, bee);
    }
}
