// Stand-in for the economy mod (not to be had here): keeps each player's balance on the server
// and sends it to that player's client, where it is localMoneyBalance.
package ru.zixel.economy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

@Mod(modid = "economy", name = "Economy")
public class EconomyMod {

    /** This client's player's balance. */
    public static int localMoneyBalance;

    private static final Map<String, Integer> balances = new HashMap<>();
    private static SimpleNetworkWrapper channel;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("economy");
        channel.registerMessage((Balance message, MessageContext ctx) -> {
            localMoneyBalance = message.value;
            return null;
        }, Balance.class, 0, Side.CLIENT);
    }

    public static int getBalance(EntityPlayer player) {
        return balances.getOrDefault(player.func_70005_c_(), 0);
    }

    public static void setBalance(EntityPlayerMP player, int value) {
        balances.put(player.func_70005_c_(), value);
        channel.sendTo(new Balance(value), player);
    }

    public static class Balance implements IMessage {
        private int value;

        public Balance() {
        }

        Balance(int value) {
            this.value = value;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            value = buf.readInt();
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeInt(value);
        }
    }
}
