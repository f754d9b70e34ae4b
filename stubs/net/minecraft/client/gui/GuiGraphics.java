// Stand-in for Minecraft's GuiGraphics: records what is drawn and where, as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.getItem()) + (stack.m_41782_() ? stack.getTag() : "") + " at " + x + "," + y);
    }
}
