// Stand-in for FML's event base class (the host is not to be had here).
package cpw.mods.fml.common.eventhandler;

public class Event {
}
