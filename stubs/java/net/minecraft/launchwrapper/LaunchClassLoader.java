// Stand-in for the launcher's class loader: each client loads the mods' classes itself (child
// first), so their static state is per side; host classes and libraries come from the parent.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LaunchClassLoader extends ClassLoader {

    private static final String[] OWN = {"com.prototype.trade.", "ru.zixel.economy."};

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null && (name.startsWith(OWN[0]) || name.startsWith(OWN[1]))) {
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = in.read(chunk)) > 0; ) {
                        out.write(chunk, 0, n);
                    }
                    type = defineClass(name, out.toByteArray(), 0, out.size());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            return type != null ? type : super.loadClass(name, resolve);
        }
    }
}
