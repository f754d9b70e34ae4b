// Stand-in for Minecraft's EntityType: made with a factory, tags bound by the host at any time.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public EntityType(BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
    }

    public void bind(TagKey<EntityType<?>> tag) {
        tags.add(tag);
    }

    /**
     * Tags come only from bind(); Minecraft fills them from loaded tag data instead.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }

    public Component m_20676_() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return Component.m_237115_("entity." + key.namespace() + "." + key.m_135815_());
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }
}
