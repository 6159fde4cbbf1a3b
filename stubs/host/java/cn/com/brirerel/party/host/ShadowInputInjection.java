// Stand-in for the device's input dispatch (android.hardware.input.InputManagerGlobal) under
// Robolectric: an injected key event goes to the window in front, as the system would send it.
package cn.com.brirerel.party.host;

import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;

/** Robolectric drops injected input (Instrumentation.sendKeySync); this delivers key events. */
@Implements(className = "android.hardware.input.InputManagerGlobal", isInAndroidSdk = false)
public class ShadowInputInjection extends ShadowInputManagerGlobal {

    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode) {
        if (event instanceof KeyEvent) {
            new Handler(Looper.getMainLooper()).post(() -> {
                List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
                if (!windows.isEmpty()) {
                    windows.get(windows.size() - 1).dispatchKeyEvent((KeyEvent) event);
                }
            });
        }
        return true;
    }
}
