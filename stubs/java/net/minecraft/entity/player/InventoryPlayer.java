// Stand-in for Minecraft's player inventory: the main slots and the stack on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {

    /** Host setting: how many main slots a new player gets (the game has 36). */
    public static int mainSize = 36;

    public ItemStack[] field_70462_a = new ItemStack[mainSize];
    private ItemStack cursor;

    @Override
    public int func_70302_i_() {
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a[index] = stack;
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }

    /** Fills stacks of the same item, then empty slots; what does not fit stays in the stack. */
    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack here = field_70462_a[i];
                if (pass == 0 && here != null && here.func_77973_b() == stack.func_77973_b()) {
                    int moved = Math.min(stack.field_77994_a, ItemStack.MAX_SIZE - here.field_77994_a);
                    here.field_77994_a += moved;
                    stack.field_77994_a -= moved;
                } else if (pass == 1 && here == null) {
                    field_70462_a[i] = stack.func_77946_l();
                    stack.field_77994_a = 0;
                }
            }
        }
        return stack.field_77994_a == 0;
    }
}
