// Stand-in for Productive Bees' ModEntities: the configurable bee's entity type.
package cy.jdkdigital.productivebees.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * get() gives null when unregistered; Forge's RegistryObject throws instead.
     */
    public static final RegistryObject<EntityType<?>> CONFIGURABLE_BEE =
        new RegistryObject<>(new ResourceLocation("productivebees", "configurable_bee"), ForgeRegistries.ENTITY_TYPES);

    private ModEntities() {}
}
