/*
 * Gathers sensor samples pushed by a SensorMonitor and reduces them to summarized orientation
 * angles and time gaps. startListening registers the sensors and subscribes this object as an
 * observer. update then stores each SensorSample until 128 are held, at which point it stops the
 * sensors and calls startSampling, which submits a TaskCallable on a single-thread executor.
 * collectResult waits for that task, and if it yields nothing it stops the sensors and runs
 * computeOrientation directly. The running flag keeps that computation from entering twice at
 * once, and reset clears samples, recorded gaps and any pending task before a new round.
 */
package analytics2;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import com.cyberfend.cyfsecurity.b_2;
import com.cyberfend.cyfsecurity.c_2;

import de.fenrorel.lounge.LoungeApp;

import app.ui.compat.TaskCallable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects gravity (or accelerometer) and magnetometer samples and summarizes the
 * resulting device orientation angles.
 */
public final class OrientationSampler implements Observer {

    public static int flowStateA = 2638;
    public static int flowStateB = 2561;
    /**
     * These texts are decoded once, when the class loads, and serve only as log tags and log
     * messages.
     */
    public static String updateErrorMessage = StringCipher.decrypt("");
    public static String sampleCountMessage = StringCipher.decrypt("");
    public static String durationPrefix = StringCipher.decrypt("");
    public static String initMessage = StringCipher.decrypt("");
    public static String extraMessage = StringCipher.decrypt("");
    public static String TAG = StringCipher.decrypt("");
    public static String durationSuffix = StringCipher.decrypt("");
    public static String exceptionMessage = StringCipher.decrypt("");
    public static String errorPrefix = StringCipher.decrypt("");
    public static String rotationFailedMessage = StringCipher.decrypt("");
    public static String startFailedMessage = StringCipher.decrypt("");
    public static String fatalMessage = StringCipher.decrypt("");

    /**
     * Set only after startListening has registered an acceleration source and the magnetometer. No
     * code here clears it.
     */
    public boolean started;
    /**
     * Future from startSampling. It is null before the first submit and again after reset.
     */
    public Future sampleTask;
    /**
     * Set the first time update sees 32 or more stored samples. reset does not clear it, so this
     * happens once per instance.
     */
    public boolean warnedLargeList;
    /**
     * Holds the SensorSample objects added by update. Both update and startListening stop adding
     * once it holds 128.
     */
    public final ArrayList samples = new ArrayList();
    /**
     * Pairs of (sample index, raw timestamp gap) recorded for adjusted samples whose gap was
     * replaced. reset clears it, and computeOrientation only appends.
     */
    public final ArrayList pairs = new ArrayList();
    /**
     * Set for the duration of one computeOrientation pass. collectResult and startListening use it
     * to detect a computation in progress.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Uptime baseline for the first sample's gap. It is set at construction and by reset, and
     * computeOrientation advances only a local copy.
     */
    public long lastTime;
    /**
     * Created here with the same app and monitor. This class registers and unregisters its sensors
     * and attaches itself as its observer.
     */
    public final SensorMonitor collector;
    public final b_2 monitor;

    public OrientationSampler(LoungeApp app, b_2 monitor) {
        AppLog.logInfo(TAG, initMessage);
        lastTime = SystemClock.uptimeMillis();
        this.collector = new SensorMonitor(app, monitor);
        this.monitor = monitor;
    }

    /**
     * With one sample or none, it returns a triple of empty strings and zeros. It returns null if
     * another call is already running. Otherwise it returns (angle summary plus gap summary,
     * summed weights, number of samples used), and on an exception it returns the empty triple.
     */
    public final KeyTriple computeOrientation() {
        java.lang.String tag = TAG;
        ArrayList localSamples = samples;

        if(localSamples.size() <= 1) {
            return new KeyTriple(new Pair("", ""), 0L, 0L);
        }

        AtomicBoolean callsRun = running;
        // compareAndSet lets only one caller in. A concurrent caller gets null rather than
        // blocking, and collectResult treats that null as a reason to wait on the task instead.
        if(!callsRun.compareAndSet(false,true)) {
            return null;
        }

        try {
            long planeA = SystemClock.uptimeMillis();
            // Arrays are sized from MathUtil.highestOneBit of the sample count. The loop below
            // stops once that many entries are filled, so any later samples are not read.
            int sampleCount = (int) MathUtil.highestOneBit(localSamples.size());
            float[] planeB = new float[sampleCount];
            float[] planeC = new float[sampleCount];
            float[] planeD = new float[sampleCount];
            float[] planeE = new float[sampleCount];
            // A local copy, so this method never moves the stored baseline. Calling it twice on
            // the same samples gives the same gaps.
            long lastTime = this.lastTime;
            int i = 0;
            Iterator iterator = localSamples.iterator();
            while (iterator.hasNext()) {
                SensorSample sampleValue = (SensorSample) iterator.next();
                long previousTime = lastTime;
                float[] M = new float[9];
                float[] plottedPlane = new float[9];
                // getRotationMatrix returns false when it cannot form a matrix from the gravity
                // and geomagnetic vectors. The inclination matrix it also fills is not used
                // afterwards.
                boolean rotationFound = SensorManager.getRotationMatrix(M, plottedPlane, sampleValue.gravity, sampleValue.geomagnetic);
                // The baseline moves on before the success check, so a failed sample still counts
                // as the previous timestamp for the next gap.
                lastTime = sampleValue.timestamp;
                if (rotationFound) {
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(M, orientation);
                    float radsToDeg = (float) Math.toDegrees(orientation[0]);
                    float radsToDeg2 = (float) Math.toDegrees(orientation[1]);
                    float radsToDeg3 = (float) Math.toDegrees(orientation[2]);
                    // getOrientation gives azimuth, pitch and roll in radians. Azimuth is negated
                    // and wrapped into 0..360: 30° becomes -30 and then 330, while -45° becomes
                    // 45.
                    float positivePlane1 = radsToDeg * -1.0F;
                    if (positivePlane1 < 0.0F) {
                        positivePlane1 += 360.0F;
                    }
                    // Pitch is only negated, with no wrapping, and roll is stored unchanged.
                    float positivePlane2 = -1.0F * radsToDeg2;
                    planeB[i] = positivePlane1;
                    planeC[i] = positivePlane2;
                    planeD[i] = radsToDeg3;
                    long gap = lastTime - previousTime;
                    // Negative gaps, from timestamps going backwards, count as zero.
                    long deltaT = Math.max(0L, gap);
                    // For an adjusted sample other than the first, the stored gap is its clamped
                    // adjustedDelta. The unclamped timestamp gap is kept in pairs against its
                    // index.
                    if (sampleValue.adjusted && i != 0) {
                        deltaT = Math.max(0L, sampleValue.adjustedDelta);
                        pairs.add(new Pair<Integer, Long>(i, gap));
                    }
                    planeE[i] = (float) deltaT;
                    SystemClock.uptimeMillis();
                } else {
                    // The gap entry is not written here, so it keeps the array default of zero
                    // along with the three angles.
                    planeB[i] = 0.0F;
                    planeC[i] = 0.0F;
                    planeD[i] = 0.0F;
                    AppLog.logWarn(tag, rotationFailedMessage);
                }
                i++;
                if (i >= sampleCount) {
                    break;
                }
            }
            // The three angle arrays are summarized with parameter 0.6 and the gaps with 0. Each
            // result pairs a String (first) with a Long (second), and the casts below depend on
            // those types.
            Pair summaryB = FloatStats.summarizeSafe(planeB, 0.6F);
            Pair summaryC = FloatStats.summarizeSafe(planeC, 0.6F);
            Pair summaryD = FloatStats.summarizeSafe(planeD, 0.6F);
            Pair summaryE = FloatStats.summarizeSafe(planeE, 0.0F);
            // The angle strings are joined in azimuth, pitch, roll order. The gap summary becomes
            // the second half of the returned pair.
            String angles = (String) summaryB.first + "" + (String) summaryC.first + "" + (String) summaryD.first;
            Pair summary = new Pair(angles, (String) summaryE.first);
            // Only the three angle summaries contribute to the weight, and the gap summary's Long
            // is left out.
            long weight = (Long) summaryB.second + (Long) summaryC.second + (Long) summaryD.second;
            long elapsed = SystemClock.uptimeMillis() - planeA;
            AppLog.logInfo(tag, sampleCountMessage + sampleCount + "" + localSamples.size());
            AppLog.logInfo(tag, durationPrefix + elapsed + durationSuffix);
            return new KeyTriple(summary, weight, (long) sampleCount);
        } catch (Exception e) {
            AppLog.logWarn(tag, exceptionMessage, e);
            CrashReporter.report(e);
        } finally {
            // Runs on every exit, including the successful return, so the flag is always released
            // and later calls are not locked out.
            callsRun.set(false);
        }

        // Obfuscation filler; not entered while flowStateA keeps its initial value.
        if (flowStateA <= 2637) {
            int planeF;
            while (true) {
                planeF = flowStateA;
                int probe = planeF + 130;
                if (probe == 50) {
                    break;
                }
                if (probe != 147) {
                    continue;
                }
                flowStateA = (planeF * 58 ^ 0x943) >> 112;
            }
            flowStateA = planeF * 72;
        }

        // Reached only after an exception, which gives callers an empty result distinct from the
        // null meaning another computation is running.
        return new KeyTriple(new Pair("", ""), 0L, 0L);
    }

    /**
     * Does nothing while an earlier task is still pending. Otherwise it submits a TaskCallable
     * built with 5 and this sampler on a fresh one-thread pool.
     */
    public final void startSampling() {
        Future sampleFuture = sampleTask;
        if (sampleFuture != null && !sampleFuture.isCancelled() && !sampleTask.isDone()) {
            return;
        }

        ExecutorService executor = Executors.newFixedThreadPool(1);

        // Obfuscation filler; not entered while flowStateB keeps its initial value.
        if ((flowStateB ^ 0xa01) != 0) {
            while (true) {
                int current = flowStateB;
                int probe = current + 39;
                adjust:
                {
                    if (probe != 70) {
                        if (probe == 160) {
                            flowStateB = (current >> 29) * 42;
                            continue;
                        }
                        if (probe != 330) {
                            if (probe != 354) {
                                continue;
                            }
                            break adjust;
                        }
                        flowStateB = (current + current + current) * 6;
                        if (flowStateA <= 2637) {
                            while (true) {
                                int stateA = flowStateA;
                                int probeA = stateA + 78;
                                if (probeA != 82) {
                                    if (probeA == 94) {
                                        flowStateA = stateA % 91;
                                        continue;
                                    }
                                    if (probeA != 183) {
                                        continue;
                                    }
                                    flowStateA = stateA >> 108 ^ 0xc82;
                                }
                                flowStateA = (flowStateA * 78 ^ 0xaf5) >> 102;
                                break;
                            }
                        }
                    }
                    flowStateB %= 61;
                    if (flowStateA <= 2637) {
                        break;
                    }
                }
                do {
                    flowStateB += current;
                } while ((flowStateA ^ 0xa4e) == 0);
                break;
            }
            int lastA;
            do {
                lastA = flowStateA;
            } while (lastA + 117 != 39);
            while (true) {
                flowStateA = (flowStateA + lastA) % 15 * 33;
            }
        }

        sampleTask = executor.submit(new TaskCallable(5, this));
        // shutdown lets the submitted task run to completion but accepts no more, so the pool's
        // thread ends after that single task.
        executor.shutdown();
    }

    /**
     * Blocks on the pending task's get. An interrupt or task failure is logged as errorPrefix plus
     * the exception message and leaves the result null.
     */
    public final KeyTriple collectResult() {
        KeyTriple result = null;
        java.lang.String tag = errorPrefix;
        java.lang.String tag1 = TAG;

        KeyTriple sample;
        try {
            Future sampleFuture = sampleTask;
            if(sampleFuture != null) {
                try {
                    result = (KeyTriple) sampleFuture.get();
                } catch (InterruptedException e) {
                    AppLog.logWarn(tag1, tag + e.getMessage());
                } catch (ExecutionException e) {
                    AppLog.logWarn(tag1, tag + e.getMessage());
                }
            }

            // Without a task result it stops the sensors, detaches every observer so no further
            // samples arrive, and computes from the samples held now.
            if(result == null) {
                collector.unregisterAll();
                collector.deleteObservers();
                result = computeOrientation();
                // A null here means another computation holds the running flag, so the method
                // waits on the task a second time. With no task at all, null is returned.
                if(result == null) {
                    Future pendingFuture = sampleTask;
                    if (pendingFuture != null) {
                        try {
                            result = (KeyTriple) pendingFuture.get();
                        } catch (InterruptedException e) {
                            AppLog.logWarn(tag1, tag + e.getMessage());
                        } catch (ExecutionException e) {
                            AppLog.logWarn(tag1, tag + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(tag1, fatalMessage, e);
            CrashReporter.report(e);
        }

        sample = result;
        return sample;
    }

    /**
     * Prepares a new round: it restarts the gap baseline, drops samples and recorded gaps, and
     * cancels an unfinished task with interruption. Sensor registration and warnedLargeList are
     * left as they are.
     */
    public final void reset() {
        lastTime = SystemClock.uptimeMillis();
        samples.clear();
        Future sampleFuture = sampleTask;
        if (sampleFuture != null) {
            if(!sampleFuture.isCancelled()) {
                boolean boolIsDone = sampleTask.isDone();

                // Obfuscation filler; not entered while flowStateA keeps its initial value.
                if(flowStateA <= 2637) {
                    while (true) {
                        int state = flowStateA;
                        int probe = state + 39;
                        if (probe != 43) {
                            if (probe != 212) {
                                if (probe != 229) {
                                    continue;
                                }
                            } else {
                                flowStateA = state % 121;
                            }
                            while (true) {
                                flowStateA = (flowStateA >> 45) * 34 + state;
                            }
                        }
                        while (true) {
                            flowStateA ^= 0x222;
                        }
                    }
                }

                if(!boolIsDone) {
                    sampleTask.cancel(true);

                    // Obfuscation filler; not entered while flowStateA keeps its initial value.
                    if ((flowStateA ^ 0xa4e) != 0) {
                        int state;
                        while (true) {
                            state = flowStateA;
                            int probe = state + 52;
                            if (probe != 87) {
                                if (probe == 137) {
                                    while (true) {
                                        flowStateA = flowStateA % 54 * 44;
                                    }
                                }
                                if (probe == 202) {
                                    break;
                                }
                                if (probe != 268) {
                                    continue;
                                }
                                flowStateA = (state ^ 0xd03) % 34;
                            }
                            flowStateA ^= 0xa1e;
                            break;
                        }
                        while (true) {
                            flowStateA = flowStateA * 88 + state;
                            flowStateA ^= 0xa1e;
                        }
                    }
                }
            }
            // The reference is dropped whether the task was cancelled, finished or interrupted
            // here, so the next startSampling always submits a new one.
            sampleTask = null;
        }
        // Cleared last, after any cancellation, so gaps recorded by the task before it was
        // interrupted are discarded too.
        pairs.clear();
    }

    /**
     * Returns early if 128 samples are already held or a computation is running. Otherwise it
     * registers the accelerometer, the magnetometer and then gravity on a new HandlerThread at
     * game rate, so their callbacks run off the caller's thread.
     */
    public final void startListening() {
        if (samples.size() >= 128 || running.get()) {
            return;
        }
        SensorMonitor sensors = collector;
        SensorManager sensorManager = sensors.sensorManager;
        sensors.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensors.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.handlerThread = new HandlerThread(SensorMonitor.threadName);
        sensors.handlerThread.start();
        Handler handler = new Handler(sensors.handlerThread.getLooper());
        sensors.accelerometerRegistered = sensorManager.registerListener(sensors, sensors.accelerometer, SensorManager.SENSOR_DELAY_GAME, handler);
        sensors.magnetometerRegistered = sensorManager.registerListener(sensors, sensors.magnetometer, SensorManager.SENSOR_DELAY_GAME, handler);
        sensors.gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensors.gravityRegistered = sensorManager.registerListener(sensors, sensors.gravity, SensorManager.SENSOR_DELAY_GAME, handler);
        if (sensors.gravityRegistered) {
            // The gravity sensor replaces the raw accelerometer when it is available.
            sensorManager.unregisterListener(sensors, sensors.accelerometer);
            sensors.accelerometerRegistered = false;
            SensorState.sensorAvailable = 1;
        } else {
            SensorState.sensorAvailable = 0;
        }
        sensors.active = true;
        sensors.startedAt = SystemClock.uptimeMillis();
        // Start fails when there is no acceleration source (neither accelerometer nor gravity) or
        // when the magnetometer is missing, because of operator precedence. If gravity registered
        // but the magnetometer did not, for example, the start still fails.
        if (!sensors.accelerometerRegistered && !sensors.gravityRegistered || !sensors.magnetometerRegistered) {
            AppLog.logError(SensorMonitor.TAG, SensorMonitor.sensorsMissingMessage);
            if (!sensors.accelerometerRegistered) {
                AppLog.logError(SensorMonitor.TAG, SensorMonitor.accelerometerMissingMessage);
            } else if (!sensors.gravityRegistered) {
                AppLog.logError(SensorMonitor.TAG, SensorMonitor.gravityMissingMessage);
            }
            if (!sensors.magnetometerRegistered) {
                AppLog.logError(SensorMonitor.TAG, SensorMonitor.magnetometerMissingMessage);
            }
            if (sensors.monitor != null) {
                b_2 activeMonitor = c_2.a;
            }
            // On failure every listener is removed and the method returns without setting started
            // or subscribing, so update never receives samples.
            sensors.unregisterAll();
            AppLog.logError(TAG, startFailedMessage);
            return;
        }
        // Subscribing last means samples arrive only after a successful start.
        started = true;
        sensors.addObserver(this);
    }

    /**
     * Called by the monitor for each new sample. It ignores a null argument, and the cast failure
     * for any non-SensorSample argument is caught and logged.
     */
    @Override
    public final void update(Observable observableValue, Object firstArg) {
        if(firstArg == null) {
            return;
        }

        java.lang.String tag = updateErrorMessage;
        java.lang.String tag1 = TAG;
        ArrayList localSamples = samples;

        try {
            // The sample that reaches the cap is not stored. The sensors are stopped, observers
            // are detached so no more calls arrive, and background processing starts.
            if(localSamples.size() >= 128) {
                collector.unregisterAll();
                collector.deleteObservers();
                startSampling();
                return;
            }
            if(localSamples.size() >= 32 && !warnedLargeList) {
                warnedLargeList = true;
                b_2 activeMonitor = c_2.a;
            }
            localSamples.add((SensorSample)firstArg);
        } catch (Exception e) {
            AppLog.logWarn(tag1, tag, e);
            CrashReporter.report(e);
        }
    }

}
