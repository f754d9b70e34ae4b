// Stand-in for Minecraft's client: one instance; its level is null until the host loads one.
package net.minecraft.client;

import net.minecraft.world.level.Level;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Level f_91073_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
