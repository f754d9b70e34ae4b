// Stand-in for EMI's ItemEmiStack: an item stack in EMI.
package dev.emi.emi.api.stack;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemEmiStack extends EmiStack {
    private final ItemStack stack;

    public ItemEmiStack(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    @Override
    public EmiStack copy() {
        return new ItemEmiStack(stack.m_41777_()).setAmount(getAmount()).comparison(comparison);
    }

    @Override
    public boolean isEmpty() {
        return stack.m_41619_();
    }

    @Override
    public ResourceLocation getId() {
        return ForgeRegistries.ITEMS.getKey(stack.getItem());
    }

    @Override
    public CompoundTag getNbt() {
        return stack.getTag();
    }

    @Override
    public Component getName() {
        return stack.getHoverName();
    }

    @Override
    public List<Component> getTooltipText() {
        return List.of(getName());
    }

    @Override
    public List<ClientTooltipComponent> getTooltip() {
        // Only the name and the raw namespace are given; EMI's ItemEmiStack shows the item's full
        // tooltip and the mod's display name.
        return List.of(
            ClientTooltipComponent.m_169948_(stack.getHoverName().m_7532_()),
            ClientTooltipComponent.m_169948_(getId().namespace())
        );
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y, float delta, int flags) {
        graphics.renderItem(stack, x, y);
    }
}
