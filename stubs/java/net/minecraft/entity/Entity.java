// Stand-in for Minecraft's Entity: a name, invisibility, and a team whose members still see it.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;

public class Entity {

    private final String name;
    public boolean invisible;
    public String team;

    public Entity(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    public boolean func_98034_c(EntityPlayer player) {
        return invisible && (team == null || !team.equals(player.team));
    }
}
