/*
 * Runs the plugin once against the example host's world and checks what EMI would be given: the
 * repaired bee list, five named categories with their workstations, an index with bee stacks in
 * place of the configurable bee's egg, the widget layout of each recipe kind, which recipes are
 * dropped, and how a bee stack names and draws itself. Tests read the registry that start fills,
 * except that one swaps the client level out and back and another registers an extra bee type and
 * egg.
 */
package com.elvetia.beesemi.emi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvetia.beesemi.BeeCacheFix;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredientFactory;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.stack.EmiStack;

import host.Example;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plugin as the example host starts it: one world, one register call. */
class ElvetiaBeesEmiPluginTest {
    /**
     * Filled once by start, so every test inspects the same single plugin run instead of
     * registering again.
     */
    private static Example.Registry registry;

    @BeforeAll
    static void start() {
        registry = Example.start();
    }

    /**
     * Looks a recipe up by id path alone, such as hive/blue_banded; null means the plugin
     * registered none with that path, which is how the tests check that a recipe was dropped.
     */
    private static EmiRecipe recipe(String path) {
        return registry.recipes.stream().filter(r -> r.getId().m_135815_().equals(path)).findFirst().orElse(null);
    }

    private static EmiStack bee(String key) {
        return BeeStacks.of(BeeIngredientFactory.getOrCreateList().get(key));
    }

    @Test
    void repairAddsTheBeeTaggedAfterTheListWasBuiltOnce() {
        // Insertion order traces the repair: the factory list was built with minecraft:bee and
        // blue_banded_bee (the configurable type is skipped and the mason bee was not yet tagged),
        // then diamond and iron were added, so mason_bee at the end is the entry added during the
        // plugin run.
        assertEquals(List.of("minecraft:bee", "productivebees:blue_banded_bee", "productivebees:diamond", "productivebees:iron",
            "productivebees:mason_bee"), List.copyOf(BeeIngredientFactory.getOrCreateList().keySet()));
        // With mason_bee already present, a further repair is expected to report 0.
        assertEquals(0, BeeCacheFix.repair());
    }

    @Test
    void categoriesAreNamedFromTheLanguageFileWithTheRegisteredWorkstations() {
        // Each name is the emi.category key resolved to text; the hive icon matches the first hive
        // workstation checked below.
        assertEquals(List.of("productivebees_emi_fix:hive Hive Produce [productivebees:advanced_oak_beehive]",
            "productivebees_emi_fix:centrifuge Centrifuge [productivebees:centrifuge]",
            "productivebees_emi_fix:breeding Bee Breeding [productivebees:breeding_chamber]",
            "productivebees_emi_fix:conversion Bee Conversion [productivebees:bee_cage]",
            "productivebees_emi_fix:spawning Bee Spawning [productivebees:coarse_dirt_nest]"),
            registry.categories.stream().map(c -> c.id() + " " + c.getName().getString() + " " + Example.describe(c.icon())).toList());
        // Workstations keep registration order, and the hive category gets all three hive blocks.
        assertEquals(List.of("[productivebees:advanced_oak_beehive]", "[productivebees:advanced_birch_beehive]", "[productivebees:expansion_box]"),
            registry.workstations.get(PbCategories.HIVE).stream().map(Example::describe).toList());
    }

    @Test
    void indexTradesThePlainConfigurableEggForEachBeeWithAnEgg() {
        List<String> index = registry.index.stream().map(Example::describe).toList();
        // The plain configurable egg is expected gone from the index, while ordinary items such as
        // honeycomb stay.
        assertFalse(index.contains("[productivebees:spawn_egg_configurable_bee]"));
        assertTrue(index.contains("[minecraft:honeycomb]"));
        // The vanilla bee, for which no egg item is registered, gets no stack; the configurable
        // bees are named from their bee type, so productivebees:diamond gives
        // entity.productivebees.diamond_bee.
        assertEquals(List.of("entity.productivebees.blue_banded_bee", "entity.productivebees.diamond_bee", "entity.productivebees.iron_bee",
            "entity.productivebees.mason_bee"),
            registry.index.stream().filter(s -> s instanceof BeeEmiStack).map(s -> s.getName().getString()).toList());
        EmiStack diamond = bee("productivebees:diamond");
        // Diamond and iron share the configurable entity type, so equality must also compare the
        // bee type; a copy of diamond still equals diamond.
        assertFalse(diamond.copy().isEqual(bee("productivebees:iron")));
        assertTrue(diamond.copy().isEqual(diamond));
    }

    @Test
    void hiveAndBreedingLeaveOutWhatCannotBeShown() {
        // One input slot at 0,4, the arrow at 40,5, and the output 26 pixels past the arrow at
        // 66,4, marked as the recipe's output.
        assertEquals(List.of("slot 0,4 [productivebees:spawn_egg_blue_banded_bee]", "empty_arrow 40,5", "slot 66,4 [minecraft:honeycomb] output"),
            Example.widgets(recipe("hive/blue_banded")));
        // Dropped because the vanilla bee has no egg to show; hive/nothing is dropped because it
        // has no outputs.
        assertNull(recipe("hive/bee"));
        assertNull(recipe("hive/nothing"));
        // breeding/mason keeps only the blue banded parent; the vanilla parent is left out.
        assertEquals(1, recipe("breeding/mason").getInputs().size());
        // Both parents are vanilla bees, so nothing is left to show and no recipe is registered.
        assertNull(recipe("breeding/none"));
    }

    @Test
    void centrifugeComparesNbtAndCyclesSeveralItemsInOneSlot() {
        EmiStack comb = recipe("centrifuge/comb").getInputs().get(0).getEmiStacks().get(0);
        // The configurable honeycomb input carries type=productivebees:diamond, so it must not
        // equal a plain stack of the same item.
        assertFalse(comb.isEqual(EmiStack.of(new ItemStack(ForgeRegistries.ITEMS.getValue(comb.getId())))));
        // Ingredient.of(honeycomb, comb) becomes one slot holding both items, the comb with its
        // NBT.
        assertEquals(List.of("slot 0,4 [minecraft:honeycomb | productivebees:configurable_honeycomb{type=productivebees:diamond}]",
            "empty_arrow 40,5", "slot 66,4 [minecraft:sugar] output"), Example.widgets(recipe("centrifuge/honeycomb")));
        // No outputs, so no recipe.
        assertNull(recipe("centrifuge/empty"));
    }

    @Test
    void conversionAndSpawningNotesResolveFromTheLanguageFile() {
        // The 0.25 chance becomes a note at 0,28, below the single row of slots.
        assertEquals("note 0,28: Chance: 0.25", Example.widgets(recipe("conversion/iron")).get(4));
        assertNull(recipe("conversion/bee"));
        List<String> coarseDirt = Example.widgets(recipe("spawning/coarse_dirt"));
        // coarse_dirt has no spawn item, so the arrow directly follows the nest as the second
        // widget.
        assertEquals("empty_arrow 40,5", coarseDirt.get(1));
        // The biome string #forge:is_hot_overworld, minecraft:is_beach is shown as readable names.
        assertEquals("note 0,28: Biomes: Hot Overworld, Beach", coarseDirt.get(4));
        List<String> stone = Example.widgets(recipe("spawning/stone"));
        // The poppy spawn item takes the second slot at 18,4, one slot width after the nest.
        assertEquals("slot 18,4 [minecraft:poppy]", stone.get(1));
        // Nest, poppy, arrow and diamond output only: the blank biome string adds no note.
        assertEquals(4, stone.size());
        assertNull(recipe("spawning/bee"));
    }

    @Test
    void outputsWrapFiveToARowAfterTheArrowWithTheNoteAtTheBottom() {
        EmiStack slot = EmiStack.EMPTY;
        SimpleBeeRecipe recipe = new SimpleBeeRecipe(PbCategories.HIVE, new ResourceLocation("productivebees_emi_fix", "layout"),
            List.of(slot, slot, slot), Collections.nCopies(7, slot), Component.m_237115_("note"));
        List<String> widgets = Example.widgets(recipe);
        // Three inputs push the arrow to 58 (40 plus 18 for each input after the first), and
        // outputs start 26 further on, at 84.
        assertEquals("empty_arrow 58,5", widgets.get(3));
        assertEquals("slot 84,4 [empty] output", widgets.get(4));
        // Widgets 4 to 8 are the first five outputs; the sixth wraps to a second row 18 lower.
        assertEquals("slot 84,22 [empty] output", widgets.get(9));
        // Widget 11 comes after three inputs, the arrow and seven outputs; the note sits at 46, 18
        // below the one-row 28.
        assertEquals("note 0,46: note", widgets.get(11));
        assertEquals(160, recipe.getDisplayWidth());
        assertEquals(55, recipe.getDisplayHeight());
        assertFalse(recipe.supportsRecipeTree());
    }

    @Test
    void beeStackIsNamedAndDrawnAsTheLiveBeeOnceALevelIsLoaded() {
        EmiStack blueBanded = bee("productivebees:blue_banded_bee");
        assertEquals(List.of("entity.productivebees.blue_banded_bee", "productivebees"),
            blueBanded.getTooltip().stream().map(ClientTooltipComponent::text).toList());
        assertEquals("entity.productivebees.diamond_bee", bee("productivebees:diamond").getTooltip().get(0).text());
        // With a level loaded, the stack draws the live entity at 8,15, scaled to 16.
        assertEquals(List.of("entity productivebees:blue_banded_bee at 8,15 scale 16"), Example.draw(blueBanded));
        Level level = Minecraft.m_91087_().f_91073_;
        // Without a level no entity can be made, so the spawn egg is drawn; the level is put back
        // afterwards so tests that run later still have it.
        Minecraft.m_91087_().f_91073_ = null;
        assertEquals(List.of("item productivebees:spawn_egg_blue_banded_bee at 0,0"), Example.draw(blueBanded));
        Minecraft.m_91087_().f_91073_ = level;
    }

    @Test
    void beeStackDrawsTheEggAfterAFailedEntityDrawUntilCopied() {
        AtomicInteger made = new AtomicInteger();
        EntityType<LivingEntity> type = ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("productivebees", "shy_bee"),
            new EntityType<>((t, level) -> {
                // Only the first create throws; every later one succeeds.
                if (made.getAndIncrement() == 0) {
                    throw new IllegalStateException("not ready");
                }
                return new LivingEntity(t, level);
            }));
        ForgeRegistries.ITEMS.register(new ResourceLocation("productivebees", "spawn_egg_shy_bee"), new Item());
        EmiStack shy = BeeStacks.of(new BeeIngredient(type)).setAmount(3);
        List<String> egg = List.of("item productivebees:spawn_egg_shy_bee at 0,0");
        // The first draw tries the entity, fails and falls back to the egg.
        assertEquals(egg, Example.draw(shy));
        // Still the egg: had the stack tried again, create would now succeed and the entity would
        // be drawn, so the failure is remembered.
        assertEquals(egg, Example.draw(shy));
        // A copy keeps the amount of 3 but not the failure, so it builds the entity on the second
        // create.
        EmiStack copy = shy.copy();
        assertEquals(3, copy.getAmount());
        assertEquals(List.of("entity productivebees:shy_bee at 8,15 scale 16"), Example.draw(copy));
    }
}
