// Stand-in for Minecraft's ResourceLocation: assets/<domain>/<path> on the class path.
package net.minecraft.util;

public class ResourceLocation {

    public final String path;

    public ResourceLocation(String domain, String path) {
        this.path = "assets/" + domain + "/" + path;
    }
}
