// Stand-in for Productive Bees' BeeIngredient: one bee, plain or configurable.
package cy.jdkdigital.productivebees.compat.jei.ingredients;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class BeeIngredient {
    private final EntityType<?> entityType;
    private final ResourceLocation beeType;
    private final boolean configurable;
    private Entity cachedEntity;

    public BeeIngredient(EntityType<?> entityType) {
        this(entityType, ForgeRegistries.ENTITY_TYPES.getKey(entityType), false);
    }

    public BeeIngredient(EntityType<?> entityType, ResourceLocation beeType, boolean configurable) {
        this.entityType = entityType;
        this.beeType = beeType;
        this.configurable = configurable;
    }

    public ResourceLocation getBeeType() {
        return beeType;
    }

    public boolean isConfigurable() {
        return configurable;
    }

    public EntityType<?> getBeeEntity() {
        return entityType;
    }

    public Entity getCachedEntity(Level level) {
        if (cachedEntity == null) {
            cachedEntity = entityType.create(level);
        }
        return cachedEntity;
    }
}
