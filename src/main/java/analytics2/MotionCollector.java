/*
 * Gathers accelerometer and gyroscope snapshots from a SensorSource and reduces them to a summary
 * triple. start() registers the sensors and subscribes this collector, and SensorSource then calls
 * update() on its sensor thread for each snapshot. update() stores up to 128 snapshots, and when
 * one more arrives it stops the sensors and submits a background task. getResult() first waits on
 * that task and otherwise stops the sensors and runs computeResult() on the calling thread. The
 * computing flag keeps two computations from running at once.
 */
package analytics2;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import de.fenrorel.lounge.LoungeApp;
import app.ui.compat.TaskCallable;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MotionCollector implements Observer {

    /**
     * Set when a snapshot arrives while 32 are already stored; this class never clears it.
     */
    public boolean warmedUp;
    /**
     * Set true by start() only when at least one sensor registered.
     */
    public boolean started;

    /**
     * Uptime in milliseconds at construction. computeResult() measures the first snapshot's gap
     * from it, so that gap includes any time spent before start() ran.
     */
    public long startTime;

    public final com.cyberfend.cyfsecurity.b_2 monitor;

    /**
     * Snapshots in arrival order. update() stops adding at 128 and start() refuses to run once the
     * list is full, so computeResult() never sees more than 128.
     */
    public final ArrayList samples = new ArrayList<>();
    /**
     * True while computeResult() runs. It is taken by compare-and-set and released in a finally
     * block, so a concurrent caller gets null instead of starting a second run.
     */
    public final AtomicBoolean computing = new AtomicBoolean(false);

    public final SensorSource sensorSource;
    /**
     * Background computation submitted by update() when the cap is hit; null until then, and
     * awaited by getResult().
     */
    public Future pendingResult;

    /**
     * Index and raw time difference of each snapshot that opened a later sensor session. Entries
     * are appended on every computeResult() call and this class never clears them.
     */
    public final ArrayList outliers = new ArrayList<>();

    public static int state = 7069;
    public static String logTagPrefix = StringCipher.decrypt("");
    public static String elapsedLabel = StringCipher.decrypt("");
    public static String elapsedSuffix = StringCipher.decrypt("");
    public static String errorMessage = StringCipher.decrypt("");
    public static String emptyMessage = StringCipher.decrypt("");
    public static String failMessage = StringCipher.decrypt("");
    public static String logTag = StringCipher.decrypt("");
    public static String prefixLabel = StringCipher.decrypt("");
    public static String updateErrorMessage = StringCipher.decrypt("");
    public static String stopMessage = StringCipher.decrypt("");
    public static String initMessage = StringCipher.decrypt("");

    /**
     * The start time is taken before the SensorSource is created. The SensorSource only looks up
     * the sensor service, and sensors are not registered until start().
     */
    public MotionCollector(LoungeApp app, com.cyberfend.cyfsecurity.b_2 monitor) {
        AppLog.logInfo(logTag, initMessage);

        this.startTime = SystemClock.uptimeMillis();
        this.sensorSource = new SensorSource(app, monitor);
        this.monitor = monitor;
    }

    public final KeyTriple computeResult() {
        // Zero or one snapshot gives nothing to summarise, so an empty pair with zero counts is
        // returned without taking the computing flag.
        if (samples.size() <= 1) {
            return new KeyTriple(new Pair<>("", ""), 0L, 0L);
        }

        // Another thread is already computing. Null tells getResult() to fall back to the pending
        // background result.
        if (!computing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long start = SystemClock.uptimeMillis();
            // s is derived from the snapshot count by MathUtil.highestOneBit. It fixes the length
            // of every column array and so how many snapshots are read.
            int s = (int) MathUtil.highestOneBit(samples.size());
            float[] accelXs = new float[s];
            float[] accelYs = new float[s];
            float[] accelZs = new float[s];
            float[] lAccelXs = new float[s];
            float[] lAccelYs = new float[s];
            float[] lAccelZs = new float[s];
            float[] gyroXs = new float[s];
            float[] gyroYs = new float[s];
            float[] gyroZs = new float[s];
            float[] gaps = new float[s];
            long prev = startTime;
            int idx = 0;

            for (Object o : samples) {
                RetryState sample = (RetryState) o;
                long ts = sample.timestamp;

                accelXs[idx] = sample.accelX;
                accelYs[idx] = sample.accelY;
                accelZs[idx] = sample.accelZ;
                lAccelXs[idx] = sample.linearX;
                lAccelYs[idx] = sample.linearY;
                lAccelZs[idx] = sample.linearZ;
                gyroXs[idx] = sample.gyroX;
                gyroYs[idx] = sample.gyroY;
                gyroZs[idx] = sample.gyroZ;

                // A backwards step gives a negative difference, which is clamped to zero. Example:
                // a start time of 1000 followed by timestamps 1250 and 1350 gives gaps 250 and
                // 100.
                long diff = ts - prev;

                long gap = Math.max(0, diff);

                // firstSample is set again each time start() runs, so a flagged snapshot past
                // index 0 begins a later session. Its distance to the previous session's last
                // snapshot would span the pause, so the interval carried by the snapshot is used
                // as the gap, and the raw difference goes to outliers.
                if (sample.firstSample && idx != 0) {
                    gap = Math.max(0, sample.interval);
                    outliers.add(new Pair(idx, diff));
                }

                gaps[idx] = gap;

                SystemClock.uptimeMillis();
                idx++;
                // the arrays only hold the first s samples
                if (idx >= s) {
                    break;
                }
                // Updated only after the bound check, so prev holds the timestamp of the snapshot
                // just stored when the next one is read.
                prev = ts;
            }

            // All nine motion columns are summarised with the same 0.6f argument, while the gap
            // column uses 0.0f.
            Pair accelXResult = FloatStats.summarizeSafe(accelXs, 0.6f);
            Pair accelYResult = FloatStats.summarizeSafe(accelYs, 0.6f);
            Pair accelZResult = FloatStats.summarizeSafe(accelZs, 0.6f);
            Pair lAccelXResult = FloatStats.summarizeSafe(lAccelXs, 0.6f);
            Pair lAccelYResult = FloatStats.summarizeSafe(lAccelYs, 0.6f);
            Pair lAccelZResult = FloatStats.summarizeSafe(lAccelZs, 0.6f);
            Pair gyroXResult = FloatStats.summarizeSafe(gyroXs, 0.6f);
            Pair gyroYResult = FloatStats.summarizeSafe(gyroYs, 0.6f);
            Pair gyroZResult = FloatStats.summarizeSafe(gyroZs, 0.6f);
            Pair gapsResult = FloatStats.summarizeSafe(gaps, 0.0f);
            // The first halves are joined in a fixed order: accelerometer, then linear
            // acceleration, then gyroscope, each as X, Y, Z. Reordering changes the resulting
            // string.
            String motionPart = accelXResult.first + ""
                    + accelYResult.first + ""
                    + accelZResult.first + ""
                    + lAccelXResult.first + ""
                    + lAccelYResult.first + ""
                    + lAccelZResult.first + ""
                    + gyroXResult.first + ""
                    + gyroYResult.first + ""
                    + gyroZResult.first;
            Pair result = new Pair(motionPart, gapsResult.first);
            // Only the nine motion summaries' second values are added; the gap summary's second
            // value is left out. A second value that is not a Long throws ClassCastException,
            // which ends in the catch below.
            long total = (Long) accelXResult.second + (Long) accelYResult.second + (Long) accelZResult.second
                    + (Long) lAccelXResult.second + (Long) lAccelYResult.second + (Long) lAccelZResult.second
                    + (Long) gyroXResult.second + (Long) gyroYResult.second + (Long) gyroZResult.second;
            long elapsed = SystemClock.uptimeMillis() - start;
            AppLog.logInfo(logTag, logTagPrefix + s + "" + samples.size(), new Throwable[0]);
            AppLog.logInfo(logTag, elapsedLabel + elapsed + elapsedSuffix);
            // The triple carries the summary pair, the summed counts and the array length s.
            return new KeyTriple(result, Long.valueOf(total), Long.valueOf((long) s));
        } catch (Exception e) {
            AppLog.logWarn(logTag, errorMessage, e);
            CrashReporter.report(e);
        } finally {
            // Released on every exit, failures included, so later calls are not locked out.
            computing.set(false);
        }

        if ((state ^ 0x1b9d) != 0) {
            while (true) {
                int current = state;
                int selector = current + 91;
                if (selector != 10) {
                    int iter = 0;
                    boolean run;
                    if (selector != 114) {
                        if (selector != 307) {
                            if (selector != 445) {
                                continue;
                            }
                            run = true;
                        } else {
                            state = (current * 101 >> 99) + current;
                            run = true;
                        }
                    } else {
                        iter = (current % 67 ^ 0x7a5) >> 15;
                        run = false;
                    }
                    while (true) {
                        if (run) {
                            iter = state % 40 * 13431;
                            run = false;
                            continue;
                        }
                        state = iter;
                        run = true;
                    }
                }
                state = current + current >> 120 >> 53;
                break;
            }
        }

        // Reached after a caught exception. The failure has already been logged and reported, and
        // the caller gets the same empty triple as for too few snapshots rather than null.
        return new KeyTriple(new Pair<>("", ""), 0L, 0L);
    }

    /**
     * Returns the background result if there is one, else a direct computation, and null only when
     * neither yields a value.
     */
    public final KeyTriple getResult() {
        KeyTriple result = null;
        String err_prefix_or_fail_or_message = prefixLabel;
        String tag = logTag;

        try {
            // If update() already submitted the background computation, this waits for it.
            // Interruption or failure is only logged and leaves result null.
            if (pendingResult != null) {
                try {
                    result = (KeyTriple) pendingResult.get();
                } catch (InterruptedException e) {
                    AppLog.logWarn(tag, err_prefix_or_fail_or_message + e.getMessage());
                } catch (ExecutionException e) {
                    AppLog.logWarn(tag, err_prefix_or_fail_or_message + e.getMessage());
                }
            }

            // Sensors are stopped and observers dropped first, so no snapshot is added to samples
            // while computeResult() iterates over it.
            if (result == null) {
                SensorSource sensorSource1 = sensorSource;

                sensorSource1.unregisterAll();
                sensorSource1.deleteObservers();
                result = computeResult();
                // Null means another computation holds the computing flag, so the background
                // task's value is awaited if one exists.
                if (result == null && pendingResult != null) {
                    try {
                        result = (KeyTriple) pendingResult.get();
                    } catch (InterruptedException e) {
                        AppLog.logWarn(tag, err_prefix_or_fail_or_message + e.getMessage());
                    } catch (ExecutionException e) {
                        AppLog.logWarn(tag, err_prefix_or_fail_or_message + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(tag, failMessage, e);
            CrashReporter.report(e);
        }

        return result;
    }

    public final void start() {
        // Does nothing once 128 snapshots are stored or while a computation runs.
        if (samples.size() >= 128 || computing.get()) {
            return;
        }

        SensorSource source = sensorSource;
        SensorManager manager = source.sensorManager;
        source.accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        source.gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

        // Sensor callbacks are delivered on this dedicated thread's looper rather than the
        // caller's, so update() also runs there.
        source.sensorThread = new HandlerThread(SensorSource.threadName);
        source.sensorThread.start();

        Handler sensorHandler = new Handler(source.sensorThread.getLooper());
        // Both sensors use SENSOR_DELAY_GAME, and each registration's success is kept. Either can
        // fail on its own, for example when the device has no gyroscope and getDefaultSensor
        // returned null.
        source.accelRegistered = manager.registerListener(source,
                source.accelerometer,
                SensorManager.SENSOR_DELAY_GAME,
                sensorHandler);
        source.gyroRegistered = manager.registerListener(source,
                source.gyroscope,
                SensorManager.SENSOR_DELAY_GAME,
                sensorHandler);
        AppLog.logInfo(SensorSource.logTag,
                SensorSource.registerLabel + source.gyroRegistered + SensorSource.suffixLabel + source.accelRegistered);
        boolean accelRegistered = source.accelRegistered;
        // With neither sensor registered nothing could ever be emitted. The thread is shut down
        // and started stays false.
        if (!accelRegistered && !source.gyroRegistered) {
            AppLog.logError(SensorSource.logTag, SensorSource.unregisterMessage);
            if (source.monitor != null) {
                com.cyberfend.cyfsecurity.b_2 instance = com.cyberfend.cyfsecurity.c_2.a;
            }
            source.unregisterAll();
            AppLog.logError(logTag, stopMessage);
            return;
        }
        // A sensor that failed to register is marked permanently ready, so snapshots are emitted
        // as soon as the other sensor reports. The missing sensor's fields keep their previous
        // values, -1.0f on a fresh source.
        source.accelReady = !accelRegistered;
        source.gyroReady = !source.gyroRegistered;
        // lastNanos holds uptime milliseconds and is the base for the 100 ms throttle. filterTime
        // and sampleCount restart the high-pass filter's rate estimate.
        source.lastNanos = SystemClock.uptimeMillis();
        source.filterTime = System.nanoTime();
        source.sampleCount = 0;
        // Marks the next emitted snapshot as a session start, which computeResult() handles
        // separately.
        source.firstSample = true;
        started = true;
        // Subscribed last, so snapshots emitted before this point reach no observer and are lost.
        source.addObserver(this);
    }

    @Override
    public final void update(Observable sensorSource, Object dataObj) {
        if (dataObj != null) {
            ArrayList dataObjs = samples;
            try {
                if (dataObjs.size() < 128) {
                    // The check runs before the add, so warmedUp flips when the 33rd snapshot
                    // arrives.
                    if ((dataObjs.size() >= 32) && !warmedUp) {
                        warmedUp = true;
                        monitor.getClass();
                        com.cyberfend.cyfsecurity.b_2 instance = com.cyberfend.cyfsecurity.c_2.a;
                    }
                    dataObjs.add((RetryState) dataObj);
                } else {
                    SensorSource s = this.sensorSource;
                    s.unregisterAll();
                    s.deleteObservers();
                    Future pr = pendingResult;
                    if (pr == null || pr.isCancelled() || pendingResult.isDone()) {
                        ExecutorService service = Executors.newFixedThreadPool(1);
                        pendingResult = service.submit(new TaskCallable(6, this));
                        // shutdown() lets the submitted task finish and then releases the pool's
                        // thread, so each submission uses its own short-lived executor.
                        service.shutdown();
                    }
                }
            } catch (Exception e) {
                AppLog.logWarn(logTag, updateErrorMessage, e);
                CrashReporter.report(e);
            }
        }
    }
}
