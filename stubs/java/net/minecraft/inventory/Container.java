// Stand-in for Minecraft's Container: slots, syncing to the players that watch it, plain clicks.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    public List field_75151_b = new ArrayList();
    public List field_75153_a = new ArrayList();
    public int field_75152_c;
    private final List<EntityPlayerMP> crafters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    /** Watches the container for this player and sends all slots. */
    public void func_75132_a(EntityPlayerMP player) {
        // A player added twice is kept and sent to twice; Minecraft throws
        // IllegalArgumentException.
        crafters.add(player);
        for (int i = 0; i < field_75151_b.size(); i++) {
            player.sendSlot(field_75152_c, i, ItemStack.func_77944_b(func_75139_a(i).func_75211_c()));
        }
    }

    /** Sends copies of the slots that changed since the last call. */
    @SuppressWarnings("unchecked")
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack now = func_75139_a(i).func_75211_c();
            if (!ItemStack.func_77989_b((ItemStack) field_75153_a.get(i), now)) {
                field_75153_a.set(i, ItemStack.func_77944_b(now));
                for (EntityPlayerMP player : crafters) {
                    player.sendSlot(field_75152_c, i, ItemStack.func_77944_b(now));
                }
            }
        }
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    /** A left click takes, puts down or swaps with the stack on the cursor. */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        // Right clicks, other modes and clicks outside the window do nothing here; Minecraft's
        // slotClick handles all of them.
        if (button != 0 || mode != 0 || slotId < 0 || slotId >= field_75151_b.size()) {
            return null;
        }
        Slot slot = func_75139_a(slotId);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack held = inventory.func_70445_o();
        ItemStack here = slot.func_75211_c();
        if (here != null && !slot.func_82869_a(player) || held != null && !slot.func_75214_a(held)) {
            return null;
        }
        // Stacks of the same item are swapped, not merged as in Minecraft, and the held stack is
        // always placed whole.
        slot.func_75215_d(held);
        inventory.func_70437_b(here);
        return here;
    }
}
