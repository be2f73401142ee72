import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.opengl.Display;

import ru.zixel.economy.EconomyMod;

/**
 * Does the host's part: the stand-in server and two clients (Alice, Bob) with the economy mod and
 * Trade loaded, run at 20 ticks a second until the window closes or the given seconds have passed.
 */
public class TradeExample {

    public static void main(String[] args) throws Exception {
        long end = System.currentTimeMillis() + 1000L * Integer.parseInt(args.length > 0 ? args[0] : "60");
        Launch game = new Launch("Alice", "Bob");
        game.server.fml.enter();
        for (String name : new String[]{"Alice", "Bob"}) {
            EconomyMod.setBalance(MinecraftServer.func_71276_C().func_71203_ab().func_152612_a(name), 100);
        }
        while (!Display.isCloseRequested() && System.currentTimeMillis() < end) {
            game.tick();
            Thread.sleep(50);
        }
        Display.destroy();
    }
}
