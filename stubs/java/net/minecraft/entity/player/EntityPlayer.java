// Stand-in for Minecraft's EntityPlayer: inventory, inventory container and open container.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

public class EntityPlayer extends Entity {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Container field_71069_bz = new ContainerPlayer(field_71071_by);
    public Container field_71070_bA = field_71069_bz;
    /** What the player dropped. */
    public final List<ItemStack> dropped = new ArrayList<>();

    public EntityPlayer(String name) {
        super(name);
    }

    /**
     * Plays nothing.
     */
    public void func_85030_a(String sound, float volume, float pitch) {
    }

    public void func_145747_a(ChatComponentTranslation message) {
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    public void func_71019_a(ItemStack stack, boolean random) {
        // Records the stack instead of spawning an item entity in the world, as Minecraft does.
        dropped.add(stack);
    }
}
