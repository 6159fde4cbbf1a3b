/*
 * Stand-in for tapping the app's icon on a phone: under Robolectric (the app's Android host) it
 * creates the Application, starts the launcher activity and follows the screens that the app opens
 * for a few seconds of its clock, against the stand-in server. Then it prints the screen in front
 * and its visible texts, and saves a screenshot to target/screen.png.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package cn.com.brirerel.party.host;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Device device = new Device();
        device.launch();
        device.advance(Long.getLong("start.millis", 3000L));
        device.waitFor(() -> !device.texts().isEmpty());
        Activity front = device.front();
        System.out.println("In front: " + front.getClass().getName());
        for (String text : device.texts()) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen.png");
        device.screenshot(png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
