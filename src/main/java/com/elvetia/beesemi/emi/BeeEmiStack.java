package com.elvetia.beesemi.emi;

import cy.jdkdigital.productivebees.compat.jei.ingredients.BeeIngredient;

import dev.emi.emi.api.stack.Comparison;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.ItemEmiStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * The EMI stack a bee renders as. A bee's identity is its entity type, not a spawn egg,
 * so it is represented by its egg but named, tooltipped and (where safely possible)
 * rendered as the live bee entity.
 */
public class BeeEmiStack extends ItemEmiStack {
    private final BeeIngredient bee;
    /**
     * This is set the first time the entity render throws. From then on this stack only draws the
     * egg. copy() starts with it cleared.
     */
    private boolean renderBroken = false;

    /** Returns an unbatchable stack for {@code bee}, or {@link EmiStack#EMPTY} if it has no valid type. */
    public static EmiStack of(BeeIngredient bee) {
        if (bee == null || bee.getBeeType() == null) {
            return EmiStack.EMPTY;
        }

        ItemStack egg = BeeStacks.stackOf(bee);
        if (egg.m_41619_()) {
            return EmiStack.EMPTY;
        }

        BeeEmiStack stack = new BeeEmiStack(bee, egg);
        // The stack is unbatchable so EMI calls this class's render() rather than batching it as a
        // plain item.
        stack.setUnbatchable();
        // NBT comparison keeps configurable bees apart. They all share one egg item and differ
        // only in its EntityTag.
        return stack.comparison(Comparison.compareNbt());
    }

    private BeeEmiStack(BeeIngredient bee, ItemStack egg) {
        super(egg);
        this.bee = bee;
    }

    @Override
    public EmiStack copy() {
        BeeEmiStack copy = new BeeEmiStack(bee, getItemStack().m_41777_());
        copy.setAmount(getAmount());
        // The egg stack, amount and comparison carry over, and the copy is marked unbatchable
        // again.
        copy.comparison = comparison;
        copy.setUnbatchable();
        return copy;
    }

    @Override
    public Component getName() {
        if (bee == null || bee.getBeeType() == null) {
            return super.getName();
        }
        // Configurable bees use an entity.productivebees...._bee translation key built from their
        // type. Other bees take the name from their entity.
        return bee.isConfigurable()
            ? Component.m_237115_("entity.productivebees." + bee.getBeeType().m_135815_() + "_bee")
            : bee.getBeeEntity().m_20676_();
    }

    @Override
    public List<Component> getTooltipText() {
        List<Component> tooltip = new ArrayList<>();
        tooltip.add(getName());
        return tooltip;
    }

    @Override
    public List<ClientTooltipComponent> getTooltip() {
        // The item tooltip is kept, but its first line is replaced with the bee's name. An empty
        // tooltip gets the name as its only line.
        List<ClientTooltipComponent> tooltip = new ArrayList<>(super.getTooltip());
        ClientTooltipComponent title = ClientTooltipComponent.m_169948_(getName().m_7532_());
        if (tooltip.isEmpty()) {
            tooltip.add(title);
        } else {
            tooltip.set(0, title);
        }
        return tooltip;
    }

    @Override
    public void render(GuiGraphics graphics, int x, int y, float delta, int flags) {
        // Best-effort 3D render of the live bee; fall back to the egg sprite (never break the recipe).
        if (!renderBroken && renderEntity(graphics, x, y)) {
            return;
        }
        super.render(graphics, x, y, delta, flags);
    }

    /** The call is confined to this method so a failure can only ever cost the 3D preview. */
    private boolean renderEntity(GuiGraphics graphics, int x, int y) {
        try {
            Minecraft mc = Minecraft.m_91087_();
            // With nothing here the entity cannot be fetched, so the egg is drawn. renderBroken
            // stays false, so later frames try again.
            if (mc.f_91073_ == null) {
                return false;
            }
            Entity entity = bee.getCachedEntity(mc.f_91073_);
            if (entity instanceof LivingEntity living) {
                InventoryScreen.m_274545_(graphics, x + 8, y + 15, 16, 0, 0, living);
                return true;
            }
            return false;
        } catch (Throwable t) {
            // Any failure turns off the 3D attempt for this stack for good, so a failing entity
            // does not throw on every frame.
            renderBroken = true;
            return false;
        }
    }
}
