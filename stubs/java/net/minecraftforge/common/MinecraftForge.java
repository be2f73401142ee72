// Stand-in for Forge's MinecraftForge: EVENT_BUS answers with the current side's Forge bus.
package net.minecraftforge.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {

    public static final EventBus EVENT_BUS = new EventBus() {
        @Override
        protected EventBus target() {
            return FMLCommonHandler.instance().forgeBus;
        }
    };
}
