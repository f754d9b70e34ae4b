// Stand-in for Minecraft's ItemStack: an item with optional NBT.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public Item getItem() {
        return item;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /**
     * Ignores any custom name in the tag, unlike Minecraft.
     */
    public Component getHoverName() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return Component.m_237115_("item." + key.namespace() + "." + key.m_135815_());
    }
}
