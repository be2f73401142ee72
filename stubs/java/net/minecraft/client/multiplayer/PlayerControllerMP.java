// Stand-in for the client's PlayerControllerMP: a click runs here and on the server's window.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;

public class PlayerControllerMP {

    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        EntityPlayerMP connection = mc.connection;
        // Queued for the server's next tick with no action number or expected stack, which
        // Minecraft's click packet carries.
        MinecraftServer.func_71276_C().inbox.add(() -> {
            if (connection.field_71070_bA.field_75152_c == windowId) {
                connection.field_71070_bA.func_75144_a(slotId, button, mode, connection);
            }
        });
        return player.field_71070_bA.func_75144_a(slotId, button, mode, player);
    }
}
