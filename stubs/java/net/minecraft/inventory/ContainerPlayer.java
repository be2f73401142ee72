// Stand-in for Minecraft's inventory container (window 0): the main slots only.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {

    public ContainerPlayer(InventoryPlayer inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            // Numbered from 0 here; Minecraft numbers these from 9.
            func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
