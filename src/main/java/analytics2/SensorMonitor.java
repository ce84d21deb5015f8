/*
 * Listens for sensor events and pairs an accelerometer or gravity reading with a magnetic field
 * reading, then hands the pair to registered Observers as a SensorSample. Each reading is copied
 * into accelValues or magneticValues and marked ready. A sample is published only when both are
 * ready and at least 100 ms of uptime have passed, or when SensorState.state is 1. unregisterAll
 * removes whichever listeners the registered flags mark, clears the accuracy warning and stops
 * sensorThread. Failures inside event handling are logged and reported rather than thrown.
 */
package analytics2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.b_2;

import de.fenrorel.lounge.LoungeApp;

import java.util.Observable;

public final class SensorMonitor
extends Observable
implements SensorEventListener {

    public static String TAG_MAIN = StringCipher.decrypt("");

    public static String MSG_ERROR = StringCipher.decrypt("");

    public static String TAG_SENSOR = StringCipher.decrypt("");

    /**
     * Null when the lookup in the constructor threw a NullPointerException.
     */
    public final SensorManager sensorManager;

    public static String MSG_WARN = StringCipher.decrypt("");

    public static String SENSOR_SERVICE = StringCipher.decrypt("");

    public final b_2 threatListener;

    public static String TAG_ACCURACY = StringCipher.decrypt("");
    public static String TAG_START = StringCipher.decrypt("");

    public static String TAG_ERROR = StringCipher.decrypt("");

    // Sensor config
    public boolean gravityRegistered = false;

    public boolean accelRegistered = false;

    public boolean magneticRegistered = false;

    public Sensor accelSensor;

    public Sensor magneticSensor;

    public Sensor gravitySensor;

    /**
     * Uptime in milliseconds of the last published sample. Starting at 0 lets the first complete
     * pair through the 100 ms check.
     */
    public long lastSampleTime = 0L;

    /**
     * Set after the first unreliable reading is logged, so the warning appears once. unregisterAll
     * clears it so the next run can warn again.
     */
    public boolean accuracyWarned = false;

    /**
     * The ready flags are set when a reading of that kind arrives and cleared after each published
     * sample. Each sample therefore needs at least one new reading of each kind.
     */
    public boolean magneticReady = false;

    public boolean accelReady = false;

    /**
     * Replaced with a fresh clone on each reading rather than written into, so arrays already
     * handed out in a SensorSample are not changed afterwards.
     */
    public float[] magneticValues = new float[3];

    public float[] accelValues = new float[3];

    public HandlerThread sensorThread;

    public static String MSG_START = StringCipher.decrypt("");

    public static String MSG_STOP = StringCipher.decrypt("");

    /**
     * True only until the first sample has been published.
     */
    public boolean firstSample = true;

    static {
        StringCipher.decrypt("");
    }

    public SensorMonitor(LoungeApp app, b_2 threatListener) {

        super();

        this.threatListener = threatListener;

        // If getSystemService throws a NullPointerException, the error is logged and reported and
        // the manager stays null.
        SensorManager manager = null;
        try {
            manager = (SensorManager)app.getSystemService(SENSOR_SERVICE);

        } catch(NullPointerException npe) {
            AppLog.logError(TAG_SENSOR, TAG_ERROR, npe);
            CrashReporter.report(npe);
        }
        this.sensorManager = manager;
    }

    /**
     * Only sensors whose flag is set are unregistered, and each flag is cleared, so calling this
     * twice does nothing the second time.
     */
    public final void unregisterAll() {
        SensorManager sensorManager = this.sensorManager;

        if (this.accelRegistered) {
            sensorManager.unregisterListener(this, this.accelSensor);
            this.accelRegistered = false;
        }

        if (this.magneticRegistered) {
            sensorManager.unregisterListener(this, this.magneticSensor);
            this.magneticRegistered = false;
        }

        if (this.gravityRegistered) {
            sensorManager.unregisterListener(this, this.gravitySensor);
            this.gravityRegistered = false;
        }
        this.accuracyWarned = false;

        if (this.sensorThread != null && this.sensorThread.isAlive()) {
            // quitSafely lets messages already due in the thread's queue finish before the looper
            // stops.
            this.sensorThread.quitSafely();
        }
    }

    /**
     * Empty; accuracy is read from each event in onSensorChanged instead.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onSensorChanged(SensorEvent evt) {
        try {

            String tag = TAG_SENSOR;

            // Uptime does not jump when the wall clock is changed, so the 100 ms spacing is not
            // disturbed by clock changes.
            long now = SystemClock.uptimeMillis();

            // Warn once if sensor accuracy is low
            if (!this.accuracyWarned && evt.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
                AppLog.logWarn(tag, TAG_ACCURACY);
                this.accuracyWarned = true;
            }

            int type = evt.sensor.getType();
            long interval;

            // Type 9 is Sensor.TYPE_GRAVITY, 1 is TYPE_ACCELEROMETER and 2 is TYPE_MAGNETIC_FIELD.
            // Gravity and accelerometer readings both fill accelValues, so whichever arrived last
            // is used. Any other type is ignored.
            if (type == 9) {
                // Cloned because the framework may reuse the event and its values array.
                this.accelValues = evt.values.clone();
                this.accelReady = true;

            } else if (type != 1) {
                if (type == 2) {
                    this.magneticValues = evt.values.clone();
                    this.magneticReady = true;
                }

            } else {
                this.accelValues = evt.values.clone();
                this.accelReady = true;
            }

            // Both sensors have fresh data
            if (this.accelReady && this.magneticReady) {

                // At most one sample per 100 ms unless SensorState.state is 1
                interval = now - this.lastSampleTime;
                // Example: lastSampleTime 1000 and now 1080 give an interval of 80, so nothing is
                // sent and both ready flags stay set. A reading at 1120 gives 120 and publishes. A
                // state of 1 forces a sample whatever the interval.
                if (interval >= 100L || SensorState.state == 1) {

                    this.lastSampleTime = now;
                    int sampleCount = SensorState.sampleCount;
                    // Resetting the state makes a forced sample happen only once.
                    SensorState.state = 0;

                    // Observable calls no observers unless setChanged was called first.
                    this.setChanged();
                    this.notifyObservers(new SensorSample(this.accelValues, this.magneticValues, this.lastSampleTime, this.firstSample, interval));
                    this.accelReady = false;
                    this.magneticReady = false;
                    this.firstSample = false;
                }
            }
        } catch(Exception e) {
            AppLog.logWarn(TAG_SENSOR, MSG_ERROR, e);
            CrashReporter.report(e);
        }
    }
}
