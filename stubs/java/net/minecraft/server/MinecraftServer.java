// Stand-in for Minecraft's server: players by name; a tick handles what arrived, then syncs each
// player's inventory container and open container.
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {

    private static MinecraftServer instance;

    public final FMLCommonHandler fml = new FMLCommonHandler(Side.SERVER, null, MinecraftServer.class.getClassLoader());
    public final Queue<Runnable> inbox = new ArrayDeque<>();
    private final ServerConfigurationManager players = new ServerConfigurationManager();

    public MinecraftServer(String... mods) throws Exception {
        instance = this;
        fml.loadMods(mods);
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerConfigurationManager func_71203_ab() {
        return players;
    }

    /** Connects a client: its player here, and each other player in each client's world. */
    public EntityPlayerMP join(Minecraft client) {
        fml.enter();
        EntityPlayerMP player = new EntityPlayerMP(client);
        client.connection = player;
        for (EntityPlayerMP other : players.field_72404_b) {
            other.client.field_71441_e.field_73010_i.add(new EntityPlayer(player.func_70005_c_()));
            client.field_71441_e.field_73010_i.add(new EntityPlayer(other.func_70005_c_()));
        }
        players.field_72404_b.add(player);
        // Printed to the console only; Minecraft sends a join message to every player's chat.
        System.out.println("[SERVER] " + player.func_70005_c_() + " joined the game");
        return player;
    }

    public void func_71217_p() {
        fml.enter();
        for (Runnable packet; (packet = inbox.poll()) != null; ) {
            packet.run();
        }
        for (EntityPlayerMP player : players.field_72404_b) {
            player.field_71069_bz.func_75142_b();
            // Containers are synced without calling func_75145_c; Minecraft's player update closes
            // an open container for which it returns false.
            if (player.field_71070_bA != player.field_71069_bz) {
                player.field_71070_bA.func_75142_b();
            }
        }
    }
}
