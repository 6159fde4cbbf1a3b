// Stand-in for cn.com.openlibrary.shake.ShakeDetector (no served artifact): only the members this app calls.
package cn.com.openlibrary.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayDeque;

/**
 * Hears a shake from the accelerometer: over the last half second, at least 4 readings spanning
 * 250 ms or more, three quarters of them with an acceleration above 13 m/s² (gravity included).
 */
public class ShakeDetector implements SensorEventListener {
    private static final float THRESHOLD = 13f;
    private static final long WINDOW_NS = 500_000_000L;
    private static final long MIN_SPAN_NS = 250_000_000L;

    private final Listener listener;
    /** Readings in the window: {timestamp ns, 1 if above the threshold else 0}. */
    private final ArrayDeque<long[]> samples = new ArrayDeque<>();
    private int accelerating;
    private SensorManager sensorManager;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    /** Starts listening; false if there is no accelerometer. */
    public boolean start(SensorManager manager) {
        if (sensorManager != null) {
            return true;
        }
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return false;
        }
        sensorManager = manager;
        return manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        clear();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean above = x * x + y * y + z * z > THRESHOLD * THRESHOLD;
        long now = event.timestamp;
        samples.addLast(new long[]{now, above ? 1 : 0});
        accelerating += above ? 1 : 0;
        while (now - samples.peekFirst()[0] > WINDOW_NS) {
            accelerating -= (int) samples.pollFirst()[1];
        }
        if (samples.size() >= 4 && now - samples.peekFirst()[0] >= MIN_SPAN_NS
                && accelerating * 4 >= samples.size() * 3) {
            clear();
            listener.hearShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void clear() {
        samples.clear();
        accelerating = 0;
    }

    public interface Listener {
        void hearShake();
    }
}
