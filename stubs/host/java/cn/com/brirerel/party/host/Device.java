/*
 * Stand-in for the device's activity manager and screen under Robolectric: starts the launcher
 * activity, starts every activity that the app asks for (Robolectric only records those intents),
 * lets the main looper and the network threads run, and reads or draws what is in front.
 */
package cn.com.brirerel.party.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity of an explicit intent, as the system would. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
            boolean singleTask = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
            for (int i = stack.size() - 1; singleTask && i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                    // singleTask: the activities above it are closed and it gets the intent. Only
                    // the one in front is resumed; the others were paused when it started.
                    boolean front = true;
                    while (stack.size() > i + 1) {
                        ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                        (front ? above.pause() : above).stop().destroy();
                        front = false;
                    }
                    return (front ? stack.get(i).pause() : stack.get(i)).newIntent(intent).resume().get();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause();
            }
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front, after dropping the finished ones. */
    public Activity front() {
        pump();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The user leaves the app from the activity in front, then comes back to it. */
    public void leaveAndReturn() {
        pump();
        stack.get(stack.size() - 1).pause().stop().restart().resume();
    }

    /** Runs the main looper for the given time of the app's clock, starting what the app starts. */
    public void advance(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pump();
        }
    }

    /**
     * Lets the main looper and the network threads run, the app's clock going on with the real
     * one, until the condition holds, for at most twenty seconds; answers whether it held.
     */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pump();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Waits until an activity of the given class is in front. */
    public <T extends Activity> T waitForFront(Class<T> cls) {
        waitFor(() -> cls.isInstance(front()));
        Activity a = front();
        if (!cls.isInstance(a)) {
            throw new AssertionError("in front: " + (a == null ? "nothing" : a.getClass().getName())
                    + ", expected " + cls.getName());
        }
        return cls.cast(a);
    }

    /** Texts of the visible text views of the activity in front, in layout order. */
    public List<String> texts() {
        Activity a = front();
        return a == null ? new ArrayList<>() : texts(a.getWindow().getDecorView());
    }

    /** Texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Whether some visible text in front contains the given text. */
    public boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the activity in front into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add(hint.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the activities that the app asked for and drops the finished ones. */
    private void pump() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
                if (i > 0) {
                    deliverResult(c.get(), stack.get(i - 1).get());
                }
                if (i == stack.size() && i > 0 && !stack.get(i - 1).get().isFinishing()) {
                    stack.get(i - 1).resume();
                }
            }
        }
    }

    /** Hands a finished activity's result to the one below, when that one started it for a result. */
    private static void deliverResult(Activity done, Activity below) {
        try {
            shadowOf(below).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started without a request code: nothing to deliver
        }
    }
}
