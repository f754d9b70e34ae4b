// Stand-in for EMI's EmiTexture: a named sprite.
package dev.emi.emi.api.render;

public record EmiTexture(String name) {
    public static final EmiTexture EMPTY_ARROW = new EmiTexture("empty_arrow");
}
