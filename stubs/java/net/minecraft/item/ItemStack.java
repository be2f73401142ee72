// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.item;

public class ItemStack {

    public static final int MAX_SIZE = 64;

    public int field_77994_a;
    private final Item item;

    public ItemStack(Item item, int size) {
        this.item = item;
        this.field_77994_a = size;
    }

    public Item func_77973_b() {
        return item;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a);
    }

    public static ItemStack func_77944_b(ItemStack stack) {
        return stack == null ? null : stack.func_77946_l();
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        // Damage and NBT tags are not compared, unlike Minecraft's.
        return a == null ? b == null : b != null && a.item == b.item && a.field_77994_a == b.field_77994_a;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + item.name;
    }
}
