// Stand-in for Minecraft's Entity: a name, never invisible.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;

public class Entity {

    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    public boolean func_82150_aj() {
        return false;
    }

    public boolean func_98034_c(EntityPlayer player) {
        return func_82150_aj();
    }
}
