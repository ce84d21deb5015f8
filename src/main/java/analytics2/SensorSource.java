/*
 * Listens to the accelerometer and gyroscope and notifies observers with a RetryState snapshot of
 * both. A snapshot goes out once every registered sensor has reported and, normally, at least 100
 * ms have passed. Accelerometer readings are split into raw and gravity-free parts by a simple
 * high-pass filter, and both parts are sign-flipped. MotionCollector.start() sets up registration,
 * the handler thread and the readiness flags, and unregisterAll() undoes them.
 */
package analytics2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import de.fenrorel.lounge.LoungeApp;

import java.util.Observable;

public final class SensorSource extends Observable implements SensorEventListener {
    public long lastNanos = 0L;
    public boolean accelRegistered = false;
    public boolean gyroRegistered = false;
    /**
     * A ready flag means that sensor has reported since the last snapshot; a sensor that is not
     * registered counts as ready.
     */
    public boolean gyroReady = false;
    public boolean accelReady = false;

    public static String accuracyMessage = StringCipher.decrypt("");
    public static String suffixLabel = StringCipher.decrypt("");
    public static String errorMessage = StringCipher.decrypt("");
    public static String threadName = StringCipher.decrypt("");
    public static String logTag;
    public static String unregisterMessage;
    public static String sensorErrorMessage;
    public static String sensorServiceName;
    public static String registerLabel;

    static {
        StringCipher.decrypt("");
        logTag = StringCipher.decrypt("");
        unregisterMessage = StringCipher.decrypt("");
        sensorErrorMessage = StringCipher.decrypt("");
        sensorServiceName = StringCipher.decrypt("");
        registerLabel = StringCipher.decrypt("");
    }

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor gyroscope;
    public HandlerThread sensorThread;

    /**
     * -1.0f until the first reading arrives.
     */
    public float accelX = -1.0f;
    public float accelY = -1.0f;
    public float accelZ = -1.0f;

    public float linearX = -1.0f;
    public float linearY = -1.0f;
    public float linearZ = -1.0f;

    public float gyroX = -1.0f;
    public float gyroY = -1.0f;
    public float gyroZ = -1.0f;

    public boolean firstSample = true;

    public boolean accuracyWarned = false;

    public final com.cyberfend.cyfsecurity.b_2 monitor;

    public SensorSource(LoungeApp app, com.cyberfend.cyfsecurity.b_2 monitor) {
        super();

        this.monitor = monitor;

        try {
            // If the lookup throws, sensorManager stays null and the failure is only logged.
            sensorManager = (SensorManager) app.getSystemService(sensorServiceName);
        } catch (Exception e) {
            AppLog.logError(logTag, sensorErrorMessage, e);
            CrashReporter.report(e);
        }
    }

    /**
     * Clearing the registered flags also makes onSensorChanged() ignore events still queued.
     * quitSafely() lets already queued callbacks run and then ends the thread.
     */
    public final void unregisterAll() {
        if (gyroRegistered) {
            sensorManager.unregisterListener(this, gyroscope);
            gyroRegistered = false;
        }
        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelerometer);
            accelRegistered = false;
        }
        accuracyWarned = false;
        if (sensorThread != null && sensorThread.isAlive()) {
            sensorThread.quitSafely();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        String log_tag = logTag;

        try {
            long now = SystemClock.uptimeMillis();

            // Accuracy 0 is SensorManager.SENSOR_STATUS_UNRELIABLE. It is logged once until
            // unregisterAll() resets the flag.
            if (!accuracyWarned && event.accuracy == 0) {
                AppLog.logWarn(log_tag, accuracyMessage);
                accuracyWarned = true;
            }

            int type = event.sensor.getType();

            // 4 is Sensor.TYPE_GYROSCOPE.
            if (type == 4) {
                if (gyroRegistered) {
                    gyroX = event.values[0];
                    gyroY = event.values[1];
                    gyroZ = event.values[2];
                    gyroReady = true;
                }
            } else if (type == Sensor.TYPE_ACCELEROMETER && accelRegistered) {
                accelX = event.values[0];
                accelY = event.values[1];
                accelZ = event.values[2];

                // The filter receives the unnegated values, so its gravity estimate keeps the
                // sensor's own sign. Raw and linear values are negated only afterwards.
                float[] linear = highPass(event.values);
                linearX = linear[0];
                linearY = linear[1];
                linearZ = linear[2];

                accelX *= -1;
                accelY *= -1;
                accelZ *= -1;

                linearX *= -1;
                linearY *= -1;
                linearZ *= -1;

                accelReady = true;
            }

            if (gyroReady && accelReady) {
                long dt = now - lastNanos;

                // Too soon after the previous snapshot, so the method returns with the ready flags
                // still set, and the first event past the 100 ms mark emits. Example: with the
                // last snapshot at 5000, an event at 5060 is held and one at 5110 emits with dt
                // 110. The wait is skipped when SensorState.sampleCount is exactly 1.
                if (dt < 100 && SensorState.sampleCount != 1) {
                    return;
                }

                lastNanos = now;
                int s = SensorState.sampleCount;

                SensorState.sampleCount = 0;
                setChanged();
                notifyObservers(
                        new RetryState(accelX, accelY, accelZ, linearX, linearY, linearZ, gyroX, gyroY, gyroZ, lastNanos, firstSample, dt));

                // Each registered sensor must report again before the next snapshot.
                gyroReady = !gyroRegistered;
                accelReady = !accelRegistered;
                // Only the first snapshot after start() carries firstSample true.
                firstSample = false;
            }

        } catch (Exception e) {
            AppLog.logWarn(log_tag, errorMessage, e);
            CrashReporter.report(e);
        }
    }

    // Very basic high-pass filter for the accelerometer
    // Remove gravity component from movement
    public float filterTime = 0.0f;
    /**
     * Running low-pass estimate of gravity per axis, starting at zero.
     */
    public final float[] gravity = {0.0f, 0.0f, 0.0f};

    /**
     * Accelerometer events counted since start(); together with filterTime it gives the average
     * event rate.
     */
    public int sampleCount = 0;

    public final float[] highPass(float[] values) {
        // 1 Second / (sx) Events per Second
        float sampleInterval = ++sampleCount / (((float) System.nanoTime() - filterTime) / 1000000000);

        sampleInterval = 1 / sampleInterval;

        if (Float.isNaN(sampleInterval) || Float.isInfinite(sampleInterval)) {
            sampleInterval = 0;
        }

        // The smoothing factor is 0.18 / (0.18 + interval). At 50 events per second the interval
        // is 0.02 s and the factor is 0.9, so gravity moves 10% toward each reading. An interval
        // of 0 gives a factor of 1, which freezes gravity.
        final float recip = sampleInterval + 0.18f;
        float sum = 0.18f / recip;

        gravity[0] = sum * gravity[0] + (1 - sum) * values[0];
        gravity[1] = sum * gravity[1] + (1 - sum) * values[1];
        gravity[2] = sum * gravity[2] + (1 - sum) * values[2];

        float[] linear = {0.0f, 0.0f, 0.0f};

        // Subtracting the gravity estimate leaves the fast part. Example: from zero gravity, a
        // reading of 9.8 with factor 0.9 gives gravity 0.98 and linear 8.82.
        linear[0] = values[0] - gravity[0];
        linear[1] = values[1] - gravity[1];
        linear[2] = values[2] - gravity[2];

        if (Float.isNaN(linear[0]) || Float.isInfinite(linear[0])) {
            linear[0] = 0;
        }
        if (Float.isNaN(linear[1]) || Float.isInfinite(linear[1])) {
            linear[1] = 0;
        }
        if (Float.isNaN(linear[2]) || Float.isInfinite(linear[2])) {
            linear[2] = 0;
        }

        return linear;
    }
}
