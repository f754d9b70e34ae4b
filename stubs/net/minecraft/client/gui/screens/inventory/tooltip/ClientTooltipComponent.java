// Stand-in for Minecraft's ClientTooltipComponent: one tooltip line's text.
package net.minecraft.client.gui.screens.inventory.tooltip;

public record ClientTooltipComponent(String text) {
    public static ClientTooltipComponent m_169948_(String text) {
        return new ClientTooltipComponent(text);
    }
}
