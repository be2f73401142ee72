// Stand-in for Minecraft's Gui base class (the host is not to be had here).
package net.minecraft.client.gui;

public class Gui {
}
