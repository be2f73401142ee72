/*
 * Serves as the mod entry point. FML injects the instance, the side-specific network handler and
 * the proxy, then calls preInit before onInit. preInit opens the mod's message channel and
 * captures the logger, then hands off to the proxy. onInit binds each message class to a handler
 * method and discriminator on that channel before the proxy's own init runs. The static getters
 * expose this shared state to the rest of the mod.
 */
package com.prototype.trade;

import com.prototype.trade.common.network.NetworkHandler;
import com.prototype.trade.common.network.message.MessageTradeGui;
import com.prototype.trade.common.network.message.MessageTradeMoney;
import com.prototype.trade.common.network.message.MessageTradeRequest;
import com.prototype.trade.common.network.message.MessageTradeState;
import com.prototype.trade.common.proxy.Proxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import org.apache.logging.log4j.Logger;

/**
 * The dependency string makes FML require a mod with id economy and load this one after it.
 */
@Mod(modid = Trade.MOD_ID, name = Trade.MOD_NAME, version = Trade.MOD_VERSION,
        dependencies = "required-after:economy")
public class Trade {

    public static final String MOD_NAME = "Trade";
    public static final String MOD_ID = "trade";
    public static final String MOD_VERSION = "@VERSION@";

    @Mod.Instance
    private static Trade instance;

    public static Logger logger;
    /**
     * FML fills this with an instance of the client or server class named here, depending on the
     * running side; onInit binds that instance's methods as handlers.
     */
    @SidedProxy(serverSide = "com.prototype.trade.side.server.network.SNetworkHandler",
                clientSide = "com.prototype.trade.side.client.network.CNetworkHandler")
    private static NetworkHandler networkHandler;
    @SidedProxy(serverSide = "com.prototype.trade.side.server.proxy.SProxy",
                clientSide = "com.prototype.trade.side.client.proxy.CProxy")
    private static Proxy proxy;
    /**
     * Stays null until preInit runs, so getChannel callers must wait for that phase.
     */
    private static SimpleNetworkWrapper channel;

    public static Trade getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Proxy getProxy() {
        return proxy;
    }

    public static SimpleNetworkWrapper getChannel() {
        return channel;
    }

    @Mod.EventHandler
    public void preInit(final FMLPreInitializationEvent event) {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);
        logger = event.getModLog();
        getProxy().preInit(event);
    }

    @Mod.EventHandler
    public void onInit(final FMLInitializationEvent event) {
        // Request, state and money messages are registered for both receiving sides under one
        // discriminator each, while the gui message (1) is handled only on the client; both ends
        // must register the same ids for the same classes.
        getChannel().registerMessage(networkHandler::handleTradeRequest, MessageTradeRequest.class, 0,
                Side.CLIENT);
        getChannel().registerMessage(networkHandler::handleTradeRequest, MessageTradeRequest.class, 0,
                Side.SERVER);
        getChannel().registerMessage(networkHandler::handleTradeGui, MessageTradeGui.class, 1,
                Side.CLIENT);
        getChannel().registerMessage(networkHandler::handleTradeState, MessageTradeState.class, 2,
                Side.CLIENT);
        getChannel().registerMessage(networkHandler::handleTradeState, MessageTradeState.class, 2,
                Side.SERVER);
        getChannel().registerMessage(networkHandler::handleTradeMoney, MessageTradeMoney.class, 3,
                Side.CLIENT);
        getChannel().registerMessage(networkHandler::handleTradeMoney, MessageTradeMoney.class, 3,
                Side.SERVER);
        getProxy().onInit(event);
    }

}
