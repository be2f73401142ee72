// Stand-in for Minecraft's KeyBinding: counts presses until they are taken.
package net.minecraft.client.settings;

public class KeyBinding {

    public final String keyDescription;
    public final String keyCategory;
    public int pressTime;
    private final int keyCode;

    /**
     * Not registered in any global list, unlike Minecraft's constructor.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
