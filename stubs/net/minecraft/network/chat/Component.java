// Stand-in for Minecraft's Component: a translatable text, resolved through the language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object[] filled = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            filled[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return String.format(Language.get(key), filled);
    }

    /**
     * Returns plain text here; Minecraft's version gives a FormattedCharSequence.
     */
    public String m_7532_() {
        return getString();
    }
}
