// Stand-in for Minecraft's Slot (the host is not to be had here).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

    public final IInventory field_75224_c;
    private final int index;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.index = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(index);
    }

    /**
     * Only stores the stack, unlike Minecraft's Slot, which then also marks the inventory dirty.
     */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(index, stack);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }
}
