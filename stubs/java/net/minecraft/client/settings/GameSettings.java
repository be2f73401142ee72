// Stand-in for Minecraft's GameSettings: the key bindings, GUI scale 2, the inventory key.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GameSettings {

    public final KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
    public final List<KeyBinding> keyBindings = new ArrayList<>();
    public boolean field_74319_N;
    /**
     * Minecraft defaults this to 0, the automatic scale.
     */
    public int field_74335_Z = 2;

    public GameSettings() {
        keyBindings.add(field_151445_Q);
    }

    public static String func_74298_c(int keyCode) {
        return Keyboard.getKeyName(keyCode);
    }
}
