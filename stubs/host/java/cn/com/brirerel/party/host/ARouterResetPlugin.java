// Stand-in for a fresh app process per test under Robolectric: resets ARouter's static state and
// the double-click guard's last click and the tabs' kept single instances.
package cn.com.brirerel.party.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * ARouter keeps its state in statics, which outlive one test in the same JVM: it would skip its
 * next init and keep the old routes. Before each test's application starts, this marks ARouter as
 * not initialised and empties its Warehouse of routes, groups, providers and interceptors.
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = ARouterResetPlugin.class.getClassLoader();
        try {
            for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(name, true, loader).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            for (Field field : Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                }
            }
            // The double-click guard of the picker library remembers the last click of the last
            // process, on a clock that starts again with each test.
            Field lastClick = Class.forName("cn.com.openlibrary.picker.ucrop.util.Utils", true, loader)
                    .getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, Long.MIN_VALUE / 2);
            // The home and to-do tabs keep one instance each, with the views of the last process.
            for (String tab : new String[]{"HomePageFragment", "TodoFragment"}) {
                Field kept = Class.forName("cn.com.brirerel.party.arch.fragment." + tab, true, loader)
                        .getDeclaredField("fragment");
                kept.setAccessible(true);
                kept.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset ARouter", e);
        }
    }
}
