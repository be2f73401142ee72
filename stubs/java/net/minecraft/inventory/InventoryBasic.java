// Stand-in for Minecraft's InventoryBasic: a fixed number of slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {

    private final ItemStack[] stacks;

    /**
     * Title and custom-name flag are ignored, unlike Minecraft.
     */
    public InventoryBasic(String title, boolean customName, int size) {
        stacks = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return stacks.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return stacks[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks[index] = stack;
    }
}
