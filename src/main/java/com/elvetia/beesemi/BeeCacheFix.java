package com.elvetia.beesemi;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredientFactory;
import cy.jdkdigital.productivebees.init.ModEntities;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repairs Productive Bees' static bee-ingredient registry.
 *
 * Every tagged bee entity type that is missing from the registry (other than the
 * configurable bee) gets a BeeIngredient added for it. Failing to read the registry
 * is logged and nothing is changed.
 */
public final class BeeCacheFix {
    private static final Logger LOGGER = LoggerFactory.getLogger("productivebees_emi_fix");

    private BeeCacheFix() {}

    /** Adds every missing bee ingredient to Productive Bees' static registry. Returns how many were added. */
    public static int repair() {
        Map<String, BeeIngredient> list;
        // Any Throwable, not just exceptions, aborts the repair with 0, so the caller's
        // registration carries on with the registry as it was.
        try {
            list = BeeIngredientFactory.getOrCreateList();
        } catch (Throwable t) {
            LOGGER.warn("Could not read Productive Bees' ingredient list", t);
            return 0;
        }

        int restored = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (!type.m_204039_(EntityTypeTags.f_13122_)) {
                continue; // isn't a bee
            }
            if (type == ModEntities.CONFIGURABLE_BEE.get()) {
                continue; // different concept: the generic "configurable bee"
            }
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
            // Keys are compared as the full namespace:path string, the same string passed to
            // addBee below.
            if (key == null || list.containsKey(key.toString())) {
                continue; // already present
            }
            // The raw cast drops the wildcard type that the registry iteration gives.
            BeeIngredientFactory.addBee(key.toString(), new BeeIngredient((EntityType) type));
            restored++;
        }

        if (restored > 0) {
            LOGGER.info("Restored {} bee ingredients Productive Bees dropped (cache built before tags were bound)", restored);
        }
        // 0 means either nothing was missing or the registry could not be read.
        return restored;
    }
}
