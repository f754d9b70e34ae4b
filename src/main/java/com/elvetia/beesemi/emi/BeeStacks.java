/*
 * Builds the spawn-egg ItemStack that stands for a bee, and hands bee ingredients, given directly
 * or through a Lazy, to BeeEmiStack.of, which wraps that egg. Configurable bees all share one egg
 * item and are told apart by the type id written into its NBT; every other bee maps to its own
 * spawn_egg_ item. A null ingredient, a null type or an unregistered egg yields
 * ItemStack.f_41583_.
 */
package com.elvetia.beesemi.emi;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

/** Turns Productive Bees' {@link BeeIngredient}s (and Forge {@link Lazy}s of them) into EMI stacks. */
public final class BeeStacks {
    private static final String PB = "productivebees";

    private BeeStacks() {}

    public static EmiStack of(Lazy<BeeIngredient> lazy) {
        // A null Lazy gives EMPTY without anything being resolved.
        return lazy == null ? EmiStack.EMPTY : of(lazy.get());
    }

    public static EmiStack of(BeeIngredient bee) {
        return BeeEmiStack.of(bee);
    }

    public static ItemStack stackOf(BeeIngredient bee) {
        if (bee == null) {
            return ItemStack.f_41583_;
        }
        ResourceLocation type = bee.getBeeType();
        if (type == null) {
            return ItemStack.f_41583_;
        }
        if (bee.isConfigurable()) {
            Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation(PB, "spawn_egg_configurable_bee"));
            if (egg == null) {
                return ItemStack.f_41583_;
            }

            ItemStack stack = new ItemStack(egg);
            CompoundTag entityTag = new CompoundTag();
            // The full type id is stored under "type" in an "EntityTag" compound on the shared
            // egg, which is what lets the NBT comparison set in BeeEmiStack.of keep configurable
            // bees apart.
            entityTag.m_128359_("type", type.toString());
            stack.m_41784_().m_128365_("EntityTag", entityTag);
            return stack;
        }

        // Only the m_135815_ part of the type id is used, so the egg is always looked up in the
        // productivebees namespace.
        Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation(PB, "spawn_egg_" + type.m_135815_()));
        return egg == null ? ItemStack.f_41583_ : new ItemStack(egg);
    }
}
