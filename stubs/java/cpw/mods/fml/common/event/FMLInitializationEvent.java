// Stand-in for FML's init event (the host is not to be had here).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
