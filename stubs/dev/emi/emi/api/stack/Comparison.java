// Stand-in for EMI's Comparison: whether stacks of one id must also have equal NBT.
package dev.emi.emi.api.stack;

public record Comparison(boolean nbt) {
    public static Comparison compareNbt() {
        return new Comparison(true);
    }
}
