// Stand-in for Minecraft's InventoryScreen: draws a live entity into a GUI.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryScreen {
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        graphics.drawn.add("entity " + ForgeRegistries.ENTITY_TYPES.getKey(entity.type) + " at " + x + "," + y + " scale " + scale);
    }
}
