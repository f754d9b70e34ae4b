// Stand-in for Productive Bees' ModRecipeTypes: its recipe types, by registry name.
package cy.jdkdigital.productivebees.init;

import cy.jdkdigital.productivebees.common.recipe.AdvancedBeehiveRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeBreedingRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeConversionRecipe;
import cy.jdkdigital.productivebees.common.recipe.BeeSpawningRecipe;
import cy.jdkdigital.productivebees.common.recipe.CentrifugeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipeTypes {
    public static final RegistryObject<RecipeType<AdvancedBeehiveRecipe>> ADVANCED_BEEHIVE_TYPE = type("advanced_beehive");
    public static final RegistryObject<RecipeType<CentrifugeRecipe>> CENTRIFUGE_TYPE = type("centrifuge");
    public static final RegistryObject<RecipeType<BeeBreedingRecipe>> BEE_BREEDING_TYPE = type("bee_breeding");
    public static final RegistryObject<RecipeType<BeeConversionRecipe>> BEE_CONVERSION_TYPE = type("bee_conversion");
    public static final RegistryObject<RecipeType<BeeSpawningRecipe>> BEE_SPAWNING_TYPE = type("bee_spawning");

    private ModRecipeTypes() {}

    /**
     * Each get() returns null when productivebees:<name> is unregistered, where Forge's
     * RegistryObject throws a NullPointerException.
     */
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> type(String name) {
        return new RegistryObject<>(new ResourceLocation("productivebees", name), ForgeRegistries.RECIPE_TYPES);
    }
}
