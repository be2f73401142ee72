// Stand-in for FML's Side (the host is not to be had here).
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
