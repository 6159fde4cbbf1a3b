// Stand-in for the device's dex loading (dalvik.system.DexFile) under Robolectric: only the
// members ARouter's ClassUtils calls.
package cn.com.brirerel.party.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Robolectric has no APK dex files, so ARouter's route scan finds nothing. This shadow lets any
 * "dex file" ARouter opens list the route classes (com.alibaba.android.arouter.routes.*) that
 * the class loader can see, from class folders and jars alike.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        return ReflectionHelpers.callConstructor(DexFile.class, ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new LinkedHashSet<>();
        Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    add(names, entry.getName());
                }
            } else if ("file".equals(url.getProtocol())) {
                String[] files;
                try {
                    files = new File(url.toURI()).list();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                for (int i = 0; files != null && i < files.length; i++) {
                    add(names, ROUTES + "/" + files[i]);
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    /**
     * Adds the class name of a .class entry that sits directly in the routes package.
     */
    private static void add(Set<String> names, String entry) {
        String rest = entry.startsWith(ROUTES + "/") ? entry.substring(ROUTES.length() + 1) : "";
        if (rest.endsWith(".class") && !rest.contains("/")) {
            names.add((ROUTES + "/" + rest.substring(0, rest.length() - 6)).replace('/', '.'));
        }
    }
}
