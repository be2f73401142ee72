// Stand-in for Minecraft's server player: the server's end of one client's connection.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;

public class EntityPlayerMP extends EntityPlayer {

    public final Minecraft client;
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    public int field_71139_cq;

    public EntityPlayerMP(Minecraft client) {
        super(client.field_71439_g.func_70005_c_());
        this.client = client;
        field_71069_bz.func_75132_a(this);
    }

    public void func_71117_bO() {
        field_71139_cq = field_71139_cq % 100 + 1;
    }

    /** Closes the open container here and the window on the client. */
    @Override
    public void func_71053_j() {
        client.inbox.add(() -> client.field_71439_g.closeScreenNoPacket());
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** Sends one slot of a window to the client, which takes it for its inventory or open window. */
    public void sendSlot(int windowId, int slot, ItemStack stack) {
        client.inbox.add(() -> {
            Container target = windowId == 0 ? client.field_71439_g.field_71069_bz : client.field_71439_g.field_71070_bA;
            if (target.field_75152_c == windowId) {
                target.func_75141_a(slot, stack);
            }
        });
    }
}
