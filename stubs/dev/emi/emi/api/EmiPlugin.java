// Stand-in for EMI's EmiPlugin: what EMI calls when it loads its recipes.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
