// Stand-in for FML's FMLCommonHandler: one per side, with that side's buses, channels and mods.
// instance() answers for the side whose code runs; the host enters a side before running it.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.StatCollector;

public class FMLCommonHandler {

    private static FMLCommonHandler current;

    public final Side side;
    /** The client this side belongs to; null on the server. */
    public final Minecraft client;
    /** Loads this side's mod classes. */
    public final ClassLoader loader;
    public final EventBus forgeBus = new EventBus();
    public final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    private final EventBus bus = new EventBus();

    public FMLCommonHandler(Side side, Minecraft client, ClassLoader loader) {
        this.side = side;
        this.client = client;
        this.loader = loader;
    }

    public static FMLCommonHandler instance() {
        return current;
    }

    /** Makes this side the one whose code runs. */
    public void enter() {
        current = this;
    }

    public Side getSide() {
        return side;
    }

    public EventBus bus() {
        return bus;
    }

    public void showGuiScreen(Object screen) {
        client.func_147108_a((GuiScreen) screen);
    }

    /** FML's part: constructs the mods in the given order, injects, then pre-init and init. */
    public void loadMods(String... classNames) throws Exception {
        enter();
        List<Object> mods = new ArrayList<>();
        for (String name : classNames) {
            Class<?> type = Class.forName(name, true, loader);
            Object mod = type.newInstance();
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String impl = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    field.set(null, Class.forName(impl, true, loader).newInstance());
                }
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(null, mod);
                }
            }
            StatCollector.load(type.getAnnotation(Mod.class).modid());
            mods.add(mod);
        }
        for (int phase = 0; phase < 2; phase++) {
            for (Object mod : mods) {
                String modid = mod.getClass().getAnnotation(Mod.class).modid();
                Object event = phase == 0 ? new FMLPreInitializationEvent(modid) : new FMLInitializationEvent();
                for (Method method : mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(mod, event);
                    }
                }
                if (phase == 1) {
                    System.out.println("[" + side + (client != null ? " " + client.field_71439_g.func_70005_c_() : "") + "] loaded mod " + modid);
                }
            }
        }
    }
}
