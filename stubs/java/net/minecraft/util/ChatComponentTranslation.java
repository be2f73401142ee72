// Stand-in for Minecraft's translated chat line: the translation with its %s arguments.
package net.minecraft.util;

public class ChatComponentTranslation {

    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150254_d() {
        return String.format(StatCollector.func_74838_a(key), args);
    }
}
