package com.prototype.trade.common.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.minecraftforge.common.MinecraftForge;

/**
 * Picks the side-specific subclass of a common class by a naming rule and registers event handlers
 * on both buses.
 */
public class Proxy {

    /**
     * Возвращает подходящий для стороны игры {@link Class}.
     * Если равноценное текущей стороне игры представление класса не задано,
     * возвращается переданное значение.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getClass(Class<T> clazz) throws ClassNotFoundException {
        Side side = FMLCommonHandler.instance().getSide();
        try {
            // For com.prototype.trade.common.proxy.Proxy on the client, the first "common" in the
            // package becomes "side.client" and the side's initial is put before the simple name,
            // giving com.prototype.trade.side.client.proxy.CProxy.
            return (Class<? extends T>) Class.forName(clazz.getPackage().getName().replaceFirst("common", "side." + side.name().toLowerCase()) + "." + side.name().charAt(0) + clazz.getSimpleName());
        } catch (ClassNotFoundException e) {
            // With no side-specific class, the given class is used as it is.
            return clazz;
        }
    }

    /**
     * Возвращает подходящий для стороны игры {@link Constructor}.
     */
    public static <T> Constructor<? extends T> getConstructor(Class<T> clazz, Class... params) throws ClassNotFoundException, NoSuchMethodException {
        return getClass(clazz).getConstructor(params);
    }

    /**
     * @param clazz Определяет тип возвращаемого значения и класс, для которого ищется представление текущей стороны игры.
     * @return Экземпляр представления класса для текущей стороны игры либо самого 'clazz'.
     */
    public static <T> T getInstance(Class<T> clazz) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Needs a public no-argument constructor on whichever class was chosen.
        return getClass(clazz).newInstance();
    }

    /**
     * То же самое, что и {@link #getInstance(Class)}, но с передачей аргументов.
     */
    public static <T> T getInstance(Class<T> clazz, Class[] params, Object[] args) throws ClassNotFoundException, NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        Constructor<? extends T> constructor = getConstructor(clazz, params);
        // Lets the constructor run even when the side class itself is not public.
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /**
     * Регистрирует на шине события Minecraft.
     */
    public static void registerEvents(Object handler) {
        // Handlers go on both the Forge and the FML bus, so unregisterEvents has to remove them
        // from the same two buses.
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }

    /**
     * Снимает с шины события Minecraft.
     */
    public static void unregisterEvents(Object handler) {
        MinecraftForge.EVENT_BUS.unregister(handler);
        FMLCommonHandler.instance().bus().unregister(handler);
    }

    public void preInit(FMLPreInitializationEvent event) {
        // NOOP
    }

    public void onInit(FMLInitializationEvent event) {
        // NOOP
    }
}
