// Stand-in for FML's pre-init event (the host is not to be had here).
package cpw.mods.fml.common.event;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {

    private final String modid;

    public FMLPreInitializationEvent(String modid) {
        this.modid = modid;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modid);
    }
}
