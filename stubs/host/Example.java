// Example host: does the part of Minecraft, Forge, EMI and Productive Bees, starts the plugin and prints what EMI would show.
package host;

import com.elvetia.beesemi.emi.BeeEmiStack;
import com.elvetia.beesemi.emi.ElvetiaBeesEmiPlugin;

import cy.jdkdigital.productivebees.common.recipe.AdvancedBeehiveRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeBreedingRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeConversionRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeSpawningRecipe;
import cy.jdkdigital.productivebees.common.recipe.CentrifugeRecipe;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;
import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredientFactory;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.ItemEmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.api.widget.WidgetHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

public final class Example {
    /** EMI's side of registration: what the plugin adds, and the index it edits. */
    public static final class Registry implements EmiRegistry {
        public final List<EmiRecipeCategory> categories = new ArrayList<>();
        public final Map<EmiRecipeCategory, List<EmiStack>> workstations = new LinkedHashMap<>();
        public final List<EmiRecipe> recipes = new ArrayList<>();
        public final List<EmiStack> index = new ArrayList<>();
        private final RecipeManager recipeManager;

        public Registry(RecipeManager recipeManager) {
            this.recipeManager = recipeManager;
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                index.add(EmiStack.of(new ItemStack(item)));
            }
        }

        @Override
        public RecipeManager getRecipeManager() {
            return recipeManager;
        }

        @Override
        public void addCategory(EmiRecipeCategory category) {
            categories.add(category);
        }

        @Override
        public void addWorkstation(EmiRecipeCategory category, EmiStack workstation) {
            workstations.computeIfAbsent(category, c -> new ArrayList<>()).add(workstation);
        }

        @Override
        public void addRecipe(EmiRecipe recipe) {
            recipes.add(recipe);
        }

        @Override
        public void addEmiStack(EmiStack stack) {
            index.add(stack);
        }

        @Override
        public void removeEmiStacks(Predicate<EmiStack> predicate) {
            index.removeIf(predicate);
        }
    }

    /** EMI's recipe screen: the widgets a recipe lays out. */
    private static final class Widgets implements WidgetHolder {
        private final List<Object> widgets = new ArrayList<>();

        @Override
        public SlotWidget addSlot(EmiIngredient ingredient, int x, int y) {
            SlotWidget slot = new SlotWidget(ingredient, x, y);
            widgets.add(slot);
            return slot;
        }

        @Override
        public void addTexture(EmiTexture texture, int x, int y) {
            // Records the sprite's name and position, where EMI would draw the texture.
            widgets.add(texture.name() + " " + x + "," + y);
        }

        @Override
        public void addText(Component text, int x, int y, int color, boolean shadow) {
            // Color and shadow are dropped, and only the position and the string are recorded,
            // unlike EMI's WidgetHolder.addText, which draws the text in that color, with or
            // without a shadow.
            widgets.add("note " + x + "," + y + ": " + text.getString());
        }
    }

    private Example() {}

    /** Builds the world, loads a level and calls the plugin, as EMI does when it loads its recipes. */
    public static Registry start() {
        for (String id : List.of("advanced_oak_beehive", "advanced_birch_beehive", "expansion_box", "centrifuge", "breeding_chamber",
                "bee_cage", "coarse_dirt_nest", "stone_nest", "configurable_honeycomb", "spawn_egg_configurable_bee",
                "spawn_egg_blue_banded_bee", "spawn_egg_mason_bee", "minecraft:honeycomb", "minecraft:honey_bottle",
                "minecraft:iron_nugget", "minecraft:gold_nugget", "minecraft:redstone", "minecraft:diamond", "minecraft:sugar",
                "minecraft:poppy")) {
            ForgeRegistries.ITEMS.register(key(id), new Item());
        }
        EntityType<LivingEntity> configurable = beeType("configurable_bee");
        beeType("minecraft:bee");
        beeType("blue_banded_bee");
        EntityType<LivingEntity> mason = ForgeRegistries.ENTITY_TYPES.register(key("mason_bee"), new EntityType<>(LivingEntity::new));
        // Productive Bees builds its bee list before the mason bee's tag is bound: the plugin must repair it.
        BeeIngredientFactory.getOrCreateList();
        mason.bind(EntityTypeTags.f_13122_);
        for (String type : List.of("diamond", "iron")) {
            BeeIngredientFactory.addBee("productivebees:" + type, new BeeIngredient(configurable, key(type), true));
        }

        // Recipes read their bees from the list when first used; the vanilla bee has no egg, so it can't be shown.
        Lazy<BeeIngredient> blueBanded = bee("blue_banded_bee"), masonBee = bee("mason_bee"),
            diamond = bee("diamond"), iron = bee("iron"), vanilla = bee("minecraft:bee");
        ItemStack comb = stack("configurable_honeycomb");
        comb.m_41784_().m_128359_("type", "productivebees:diamond");
        ItemStack honeycomb = stack("minecraft:honeycomb"), sugar = stack("minecraft:sugar");
        Ingredient stoneNest = Ingredient.of(stack("stone_nest"));
        RecipeManager manager = new RecipeManager();
        RecipeType<AdvancedBeehiveRecipe> hive = recipeType("advanced_beehive");
        manager.add(hive, new AdvancedBeehiveRecipe(key("hive/blue_banded"), blueBanded, outputs(honeycomb)));
        manager.add(hive, new AdvancedBeehiveRecipe(key("hive/diamond"), diamond, outputs(comb)));
        manager.add(hive, new AdvancedBeehiveRecipe(key("hive/bee"), vanilla, outputs(honeycomb)));
        manager.add(hive, new AdvancedBeehiveRecipe(key("hive/nothing"), masonBee, outputs()));
        RecipeType<CentrifugeRecipe> centrifuge = recipeType("centrifuge");
        manager.add(centrifuge, new CentrifugeRecipe(key("centrifuge/comb"), Ingredient.of(comb), outputs(stack("minecraft:diamond"),
            stack("minecraft:iron_nugget"), stack("minecraft:gold_nugget"), stack("minecraft:redstone"), sugar, stack("minecraft:honey_bottle"))));
        manager.add(centrifuge, new CentrifugeRecipe(key("centrifuge/honeycomb"), Ingredient.of(honeycomb, comb), outputs(sugar)));
        manager.add(centrifuge, new CentrifugeRecipe(key("centrifuge/empty"), Ingredient.of(honeycomb), outputs()));
        RecipeType<BeeBreedingRecipe> breeding = recipeType("bee_breeding");
        manager.add(breeding, new BeeBreedingRecipe(key("breeding/mason"), List.of(blueBanded, vanilla), masonBee));
        manager.add(breeding, new BeeBreedingRecipe(key("breeding/iron"), List.of(diamond, masonBee), iron));
        manager.add(breeding, new BeeBreedingRecipe(key("breeding/none"), List.of(vanilla, vanilla), masonBee));
        RecipeType<BeeConversionRecipe> conversion = recipeType("bee_conversion");
        manager.add(conversion, new BeeConversionRecipe(key("conversion/iron"), masonBee, iron, Ingredient.of(stack("minecraft:iron_nugget")), 0.25f));
        manager.add(conversion, new BeeConversionRecipe(key("conversion/bee"), vanilla, masonBee, Ingredient.of(sugar), 1f));
        RecipeType<BeeSpawningRecipe> spawning = recipeType("bee_spawning");
        manager.add(spawning, new BeeSpawningRecipe(key("spawning/coarse_dirt"), Ingredient.of(stack("coarse_dirt_nest")),
            null, List.of(blueBanded, masonBee), "#forge:is_hot_overworld, minecraft:is_beach"));
        manager.add(spawning, new BeeSpawningRecipe(key("spawning/stone"), stoneNest, Ingredient.of(stack("minecraft:poppy")), List.of(diamond), " "));
        manager.add(spawning, new BeeSpawningRecipe(key("spawning/bee"), stoneNest, null, List.of(vanilla), null));

        Registry registry = new Registry(manager);
        Minecraft.m_91087_().f_91073_ = new Level();
        new ElvetiaBeesEmiPlugin().register(registry);
        return registry;
    }

    /** Draws {@code stack} as EMI's index does: an unbatchable stack through its own render, others batched as their item. */
    public static List<String> draw(EmiStack stack) {
        GuiGraphics graphics = new GuiGraphics();
        if (stack.isUnbatchable()) {
            stack.render(graphics, 0, 0, 0, 0);
        } else {
            graphics.renderItem(((ItemEmiStack) stack).getItemStack(), 0, 0);
        }
        return graphics.drawn;
    }

    /** Lays {@code recipe} out and describes each widget: slots with their stacks and output mark, the arrow, the note. */
    public static List<String> widgets(EmiRecipe recipe) {
        Widgets widgets = new Widgets();
        recipe.addWidgets(widgets);
        return widgets.widgets.stream().map(w -> w instanceof SlotWidget slot
            ? "slot " + slot.x + "," + slot.y + " " + describe(slot.ingredient) + (slot.recipe == recipe ? " output" : "") : w.toString()).toList();
    }

    /** The stacks of a slot, as ids with their NBT. */
    public static String describe(EmiIngredient ingredient) {
        return ingredient.getEmiStacks().stream()
            .map(s -> s.isEmpty() ? "empty" : s.getId() + (s.getNbt() == null ? "" : s.getNbt().toString()))
            .collect(Collectors.joining(" | ", "[", "]"));
    }

    public static void main(String[] args) {
        Registry registry = start();
        for (EmiRecipeCategory category : registry.categories) {
            System.out.println("Category " + category.getName().getString() + " (" + category.id() + "), icon " + describe(category.icon())
                + ", workstations " + registry.workstations.getOrDefault(category, List.of()).stream().map(Example::describe).toList());
            for (EmiRecipe recipe : registry.recipes) {
                if (recipe.getCategory() != category) {
                    continue;
                }
                System.out.println("  Recipe " + recipe.getId() + ", " + recipe.getDisplayWidth() + "x" + recipe.getDisplayHeight());
                widgets(recipe).forEach(widget -> System.out.println("    " + widget));
            }
        }
        System.out.println("Index:");
        for (EmiStack stack : registry.index) {
            System.out.println("  " + stack.getName().getString() + ", tooltip "
                + stack.getTooltip().stream().map(ClientTooltipComponent::text).toList() + ", drawn " + draw(stack));
        }
        System.out.println("Recipes making each bee (EMI's lookup):");
        for (EmiStack stack : registry.index) {
            if (stack instanceof BeeEmiStack) {
                System.out.println("  " + stack.getName().getString() + ": " + registry.recipes.stream()
                    .filter(r -> r.getOutputs().stream().anyMatch(stack::isEqual)).map(EmiRecipe::getId).toList());
            }
        }
    }

    /** An id, in Productive Bees' namespace when it names none. */
    private static ResourceLocation key(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("productivebees", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    private static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(key(id)));
    }

    private static EntityType<LivingEntity> beeType(String id) {
        EntityType<LivingEntity> type = ForgeRegistries.ENTITY_TYPES.register(key(id), new EntityType<>(LivingEntity::new));
        type.bind(EntityTypeTags.f_13122_);
        return type;
    }

    private static Lazy<BeeIngredient> bee(String id) {
        return Lazy.of(() -> BeeIngredientFactory.getOrCreateList().get(key(id).toString()));
    }

    private static <T extends Recipe<?>> RecipeType<T> recipeType(String path) {
        return ForgeRegistries.RECIPE_TYPES.register(key(path), new RecipeType<>("productivebees:" + path));
    }

    private static Map<ItemStack, IntArrayTag> outputs(ItemStack... stacks) {
        Map<ItemStack, IntArrayTag> outputs = new LinkedHashMap<>();
        for (ItemStack stack : stacks) {
            outputs.put(stack, new IntArrayTag(new int[] {1, 1}));
        }
        return outputs;
    }
}
