// Stand-in for the client's own player: chat and sounds go to its client, closing tells the server.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;

/**
 * Chat is stored as formatted text, unlike Minecraft, which prints it in the chat window.
 */
public class EntityClientPlayerMP extends EntityPlayer {

    private final Minecraft mc;

    public EntityClientPlayerMP(Minecraft mc, String name) {
        super(name);
        this.mc = mc;
    }

    @Override
    public void func_85030_a(String sound, float volume, float pitch) {
        mc.playSound(sound);
    }

    @Override
    public void func_145747_a(ChatComponentTranslation message) {
        mc.chat.add(message.func_150254_d());
    }

    @Override
    public void func_71053_j() {
        EntityPlayerMP connection = mc.connection;
        MinecraftServer.func_71276_C().inbox.add(connection::func_71128_l);
        closeScreenNoPacket();
    }

    public void closeScreenNoPacket() {
        super.func_71053_j();
        mc.func_147108_a(null);
    }
}
