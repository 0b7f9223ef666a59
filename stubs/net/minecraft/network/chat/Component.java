// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public Component append(String text) { return append(new Component(text, null)); }
    public Component append(Component sibling) { siblings.add(sibling); return this; }
    /**
     * Ignores the formats and returns the same component, where Minecraft applies them to its
     * style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public String getString() {
        // Text without args is literal.
        StringBuilder text = new StringBuilder(args == null ? key : String.format(LANGUAGE.getOrDefault(key, key), args));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
