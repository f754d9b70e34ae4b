// Stand-in for EMI's EmiStack: one stack, with an amount, a comparison and a batching flag.
package dev.emi.emi.api.stack;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public abstract class EmiStack implements EmiIngredient {
    /**
     * EMI's EMPTY is an EmptyEmiStack; here it is an ItemEmiStack wrapping the empty ItemStack.
     */
    public static final EmiStack EMPTY = new ItemEmiStack(ItemStack.f_41583_);
    protected Comparison comparison = new Comparison(false);
    private long amount = 1;
    private boolean unbatchable;

    public static EmiStack of(ItemStack stack) {
        return stack.m_41619_() ? EMPTY : new ItemEmiStack(stack);
    }

    public abstract EmiStack copy();

    public abstract boolean isEmpty();

    public abstract ResourceLocation getId();

    public abstract CompoundTag getNbt();

    public abstract Component getName();

    public abstract List<Component> getTooltipText();

    public abstract List<ClientTooltipComponent> getTooltip();

    public abstract void render(GuiGraphics graphics, int x, int y, float delta, int flags);

    @Override
    public List<EmiStack> getEmiStacks() {
        return List.of(this);
    }

    public long getAmount() {
        return amount;
    }

    public EmiStack setAmount(long amount) {
        this.amount = amount;
        return this;
    }

    public EmiStack comparison(Comparison comparison) {
        this.comparison = comparison;
        return this;
    }

    public void setUnbatchable() {
        unbatchable = true;
    }

    public boolean isUnbatchable() {
        return unbatchable;
    }

    public boolean isEqual(EmiStack other) {
        return Objects.equals(getId(), other.getId()) && (!comparison.nbt() || Objects.equals(getNbt(), other.getNbt()));
    }
}
