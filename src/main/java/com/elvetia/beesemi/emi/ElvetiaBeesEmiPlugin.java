/*
 * Registers Productive Bees content with EMI in a fixed order: BeeCacheFix.repair first completes
 * Productive Bees' bee list, then the five PbCategories and their workstations are added, the
 * generic configurable egg entries are swapped for bee stacks, and each Productive Bees recipe
 * type read from the recipe manager is turned into SimpleBeeRecipe entries. Bees become stacks
 * through BeeStacks and BeeEmiStack, plain items through the nbtAware helpers, which compare by
 * NBT only when a stack carries a tag. Recipes whose bees or outputs cannot be resolved are
 * skipped, and failing lookups are logged and treated as empty so the remaining steps still run.
 */
package com.elvetia.beesemi.emi;

import com.elvetia.beesemi.BeeCacheFix;

import cy.jdkdigital.productivebees.common.recipe.AdvancedBeehiveRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeBreedingRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeConversionRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeSpawningRecipe;
import cy.jdkdigital.productivebees.common.recipe.CentrifugeRecipe;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredientFactory;
import cy.jdkdigital.productivebees.init.ModRecipeTypes;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.IntArrayTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EmiEntrypoint
public class ElvetiaBeesEmiPlugin implements EmiPlugin {
    /**
     * Same logger name as BeeCacheFix's, so messages from both classes appear under one name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("productivebees_emi_fix");

    @Override
    public void register(EmiRegistry registry) {
        // Fill in any bees missing from Productive Bees' static registry before anything below reads it.
        BeeCacheFix.repair();

        // Touching PbCategories here initialises its constants, which is when their icon items are
        // looked up.
        registry.addCategory(PbCategories.HIVE);
        registry.addCategory(PbCategories.CENTRIFUGE);
        registry.addCategory(PbCategories.BREEDING);
        registry.addCategory(PbCategories.CONVERSION);
        registry.addCategory(PbCategories.SPAWNING);

        // Workstations are registered by their Productive Bees registry names.
        addWorkstations(registry, PbCategories.HIVE,
            "advanced_oak_beehive", "advanced_spruce_beehive", "advanced_birch_beehive",
            "advanced_jungle_beehive", "advanced_acacia_beehive", "advanced_dark_oak_beehive",
            "expansion_box"
        );
        // Names that are not registered are skipped by addWorkstations, so a category can end up
        // with fewer workstations or none.
        addWorkstations(registry, PbCategories.CENTRIFUGE, "centrifuge", "powered_centrifuge");
        addWorkstations(registry, PbCategories.BREEDING, "breeding_chamber");
        addWorkstations(registry, PbCategories.CONVERSION, "bee_cage", "sturdy_bee_cage");
        addWorkstations(registry, PbCategories.SPAWNING,
            "coarse_dirt_nest", "stone_nest", "sand_nest", "snow_nest", "gravel_nest",
            "sugar_cane_nest", "slimy_nest", "glowstone_nest", "soul_sand_nest", "nether_quartz_nest",
            "nether_brick_nest", "end_stone_nest", "obsidian_nest"
        );

        replaceBeeEggsInIndex(registry);
        // Adds one index entry per bee in the list that BeeCacheFix.repair completed at the start
        // of this method, so bees it restored show up too.
        addBeesToIndex(registry);

        RecipeManager manager = registry.getRecipeManager();
        // Each add method returns only the recipes it actually registered, so skipped recipes are
        // not part of the logged total.
        int count = 0;
        count += addHive(registry, manager);
        count += addCentrifuge(registry, manager);
        count += addBreeding(registry, manager);
        count += addConversion(registry, manager);
        count += addSpawning(registry, manager);

        LOGGER.info("Registered {} Productive Bees recipes with EMI", count);
    }

    /** One EMI recipe per hive recipe: the bee in, its produce out. Recipes without a bee or outputs are skipped. */
    private int addHive(EmiRegistry registry, RecipeManager manager) {
        int n = 0;
        for (AdvancedBeehiveRecipe recipe : byType(manager, ModRecipeTypes.ADVANCED_BEEHIVE_TYPE.get())) {
            // EMPTY when the bee ingredient or its egg cannot be resolved, in which case the hive
            // recipe is not shown.
            EmiStack bee = BeeStacks.of(recipe.ingredient);
            if (bee.isEmpty()) {
                continue;
            }
            List<EmiStack> outputs = outputsOf(recipe.getRecipeOutputs());
            if (outputs.isEmpty()) {
                continue;
            }

            // No note is passed, so SimpleBeeRecipe reserves no text row below the slots.
            registry.addRecipe(new SimpleBeeRecipe(
                PbCategories.HIVE,
                recipe.m_6423_(),
                List.of(bee),
                outputs,
                null
            ));
            n++;
        }
        return n;
    }

    private int addCentrifuge(EmiRegistry registry, RecipeManager manager) {
        int n = 0;
        for (CentrifugeRecipe recipe : byType(manager, ModRecipeTypes.CENTRIFUGE_TYPE.get())) {
            // The single centrifuge ingredient may cycle through several items; the keys of the
            // output map become the shown outputs.
            List<EmiIngredient> inputs = List.of(nbtAware(recipe.ingredient));
            List<EmiStack> outputs = outputsOf(recipe.getRecipeOutputs());
            if (outputs.isEmpty()) {
                continue;
            }

            registry.addRecipe(new SimpleBeeRecipe(PbCategories.CENTRIFUGE, recipe.m_6423_(), inputs, outputs, null));
            n++;
        }
        return n;
    }

    private int addBreeding(EmiRegistry registry, RecipeManager manager) {
        int n = 0;
        for (BeeBreedingRecipe recipe : byType(manager, ModRecipeTypes.BEE_BREEDING_TYPE.get())) {
            List<EmiIngredient> parents = new ArrayList<>();
            // Parents that do not resolve are dropped one by one: a two-parent recipe with one
            // unknown bee is still shown with one input, while one with no resolvable parent or
            // offspring is skipped.
            for (Lazy<BeeIngredient> parent : recipe.ingredients) {
                EmiStack stack = BeeStacks.of(parent);
                if (!stack.isEmpty()) {
                    parents.add(stack);
                }
            }

            EmiStack child = BeeStacks.of(recipe.offspring);
            if (parents.isEmpty() || child.isEmpty()) {
                continue;
            }

            registry.addRecipe(new SimpleBeeRecipe(PbCategories.BREEDING, recipe.m_6423_(), parents, List.of(child), null));
            n++;
        }
        return n;
    }

    private int addConversion(EmiRegistry registry, RecipeManager manager) {
        int n = 0;
        for (BeeConversionRecipe recipe : byType(manager, ModRecipeTypes.BEE_CONVERSION_TYPE.get())) {
            EmiStack source = BeeStacks.of(recipe.source);
            EmiStack result = BeeStacks.of(recipe.result);
            if (source.isEmpty() || result.isEmpty()) {
                continue;
            }

            // Inputs are ordered source bee first, then the conversion item, and SimpleBeeRecipe
            // draws them left to right before the arrow.
            List<EmiIngredient> inputs = List.of(source, nbtAware(recipe.item));
            // The recipe's chance is passed with the emi.productivebees_emi_fix.chance text and
            // shown as the note under the slots.
            Component note = Component.m_237110_("emi.productivebees_emi_fix.chance", recipe.chance);
            registry.addRecipe(new SimpleBeeRecipe(PbCategories.CONVERSION, recipe.m_6423_(), inputs, List.of(result), note));
            n++;
        }
        return n;
    }

    private int addSpawning(EmiRegistry registry, RecipeManager manager) {
        int n = 0;
        for (BeeSpawningRecipe recipe : byType(manager, ModRecipeTypes.BEE_SPAWNING_TYPE.get())) {
            List<EmiStack> bees = new ArrayList<>();
            // Each possible spawned bee becomes an output; unresolvable ones are dropped, and a
            // recipe with none left is skipped.
            for (Lazy<BeeIngredient> out : recipe.output) {
                EmiStack stack = BeeStacks.of(out);
                if (!stack.isEmpty()) {
                    bees.add(stack);
                }
            }
            if (bees.isEmpty()) {
                continue;
            }

            // The optional spawn item is shown after the nest.
            List<EmiIngredient> inputs = new ArrayList<>();
            inputs.add(nbtAware(recipe.ingredient));
            if (recipe.spawnItem != null && !recipe.spawnItem.m_43947_()) {
                inputs.add(nbtAware(recipe.spawnItem));
            }

            // A null note, for recipes without usable biome tags, leaves the layout without the
            // note row.
            Component note = biomeNote(recipe.biomes);
            registry.addRecipe(new SimpleBeeRecipe(PbCategories.SPAWNING, recipe.m_6423_(), inputs, bees, note));
            n++;
        }
        return n;
    }

    private void addBeesToIndex(EmiRegistry registry) {
        int added = 0;
        try {
            // Bees whose egg cannot be resolved come back as EMPTY and are neither added nor
            // counted.
            for (BeeIngredient bee : BeeIngredientFactory.getOrCreateList().values()) {
                EmiStack stack = BeeEmiStack.of(bee);
                if (!stack.isEmpty()) {
                    registry.addEmiStack(stack);
                    added++;
                }
            }
        } catch (Throwable t) {
            // If reading the list or an add fails partway, bees added before the failure stay in
            // the index and the info line below still reports them.
            LOGGER.warn("Could not add bees to the EMI index", t);
        }
        LOGGER.info("Added {} bees to the EMI index", added);
    }

    /** Builds the note listing a spawning recipe's biomes from its biome tags. Null when unrestricted. */
    private static Component biomeNote(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }

        List<String> parts = new ArrayList<>();
        // Each comma-separated token loses a leading #, its namespace up to the first colon and an
        // is_ prefix, then underscores turn into spaces: "#minecraft:is_forest,
        // #forge:is_hot_overworld" becomes "Forest, Hot Overworld".
        for (String token : raw.split(",")) {
            String t = token.trim();
            if (t.isEmpty()) {
                continue;
            }
            if (t.startsWith("#")) {
                t = t.substring(1);
            }
            int colon = t.indexOf(':');
            if (colon >= 0) {
                t = t.substring(colon + 1);
            }
            if (t.startsWith("is_")) {
                t = t.substring(3);
            }
            t = t.replace('_', ' ').trim();
            // Tokens that reduce to nothing, such as "#minecraft:is_", add no part; if none remain
            // the method returns null.
            if (t.isEmpty()) {
                continue;
            }

            StringBuilder pretty = new StringBuilder();
            // Splitting on single spaces leaves empty words where underscores were doubled;
            // skipping them turns "a__b" into "A B".
            for (String word : t.split(" ")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (pretty.length() > 0) {
                    pretty.append(' ');
                }
                // Only the first letter is upper-cased; the rest of each word keeps its case.
                pretty.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            parts.add(pretty.toString());
        }

        if (parts.isEmpty()) {
            return null;
        }
        return Component.m_237110_("emi.productivebees_emi_fix.biomes", String.join(", ", parts));
    }

    /**
     * Productive Bees registers one generic "Configurable Bee Spawn Egg" for all configurable
     * bee types. The plain ones are removed from the index; the bee stacks added by
     * addBeesToIndex stand in for them.
     */
    private void replaceBeeEggsInIndex(EmiRegistry registry) {
        try {
            ResourceLocation configurableEgg = new ResourceLocation("productivebees", "spawn_egg_configurable_bee");
            // Stacks for configurable bees wrap this same egg item and so share its id; the
            // instanceof check removes only the plain egg entries.
            registry.removeEmiStacks(stack ->
                configurableEgg.equals(stack.getId()) && !(stack instanceof BeeEmiStack)
            );
        } catch (Throwable t) {
            LOGGER.warn("Could not clean up the configurable bee eggs", t);
        }
    }

    /** All recipes of {@code type}, or an empty list if the type is missing or the lookup fails. */
    private static <T extends Recipe<?>> List<T> byType(RecipeManager manager, RecipeType<T> type) {
        // A null type gives an empty list without touching the recipe manager.
        if (type == null) {
            return List.of();
        }
        try {
            // Copying into a new ArrayList gives each caller a list of its own; any exception from
            // the lookup is logged with the type and yields an empty list.
            return new ArrayList<>(manager.m_44013_(type));
        } catch (Throwable t) {
            LOGGER.warn("Could not read recipes of type {}", type, t);
            return List.of();
        }
    }

    /** A plain NBT-aware stack. compareNbt() is only set when there is an NBT to match. */
    private static EmiStack nbtAware(ItemStack stack) {
        EmiStack emi = EmiStack.of(stack);
        // A stack with a tag, such as the configurable egg with its EntityTag, is compared by NBT;
        // one without keeps the default comparison from EmiStack.of.
        return stack.m_41782_() ? emi.comparison(Comparison.compareNbt()) : emi;
    }

    /** An NBT-aware ingredient: one stack when unambiguous, otherwise a cycling list of them. */
    private static EmiIngredient nbtAware(Ingredient ingredient) {
        if (ingredient == null) {
            return EmiStack.EMPTY;
        }
        ItemStack[] items = ingredient.m_43908_();
        // An ingredient with no items becomes EMPTY, and a single item is returned as its own
        // stack rather than a one-element list.
        if (items.length == 0) {
            return EmiStack.EMPTY;
        }
        if (items.length == 1) {
            return nbtAware(items[0]);
        }

        List<EmiIngredient> list = new ArrayList<>();
        for (ItemStack item : items) {
            list.add(nbtAware(item));
        }
        return EmiIngredient.of(list);
    }

    /**
     * Only the keys of the recipe's output map are shown; the values are ignored. The displayed
     * stack is always the plain item key with its NBT intact.
     */
    private static List<EmiStack> outputsOf(Map<ItemStack, IntArrayTag> map) {
        // A null map gives an empty list, which makes addHive and addCentrifuge skip the recipe.
        List<EmiStack> out = new ArrayList<>();
        if (map == null) {
            return out;
        }
        for (Map.Entry<ItemStack, IntArrayTag> entry : map.entrySet()) {
            ItemStack stack = entry.getKey();
            // Null keys and keys for which m_41619_ holds are skipped.
            if (stack == null || stack.m_41619_()) {
                continue;
            }
            out.add(nbtAware(stack));
        }
        return out;
    }

    private static void addWorkstations(EmiRegistry registry, EmiRecipeCategory category, String... items) {
        for (String name : items) {
            // Each name is looked up as productivebees:<name>; unregistered names are skipped
            // without logging.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("productivebees", name));
            if (item != null) {
                registry.addWorkstation(category, EmiStack.of(new ItemStack(item)));
            }
        }
    }
}
