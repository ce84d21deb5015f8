/*
 * Holds the settings and state of an exponential backoff between flushes: maximum and minimum
 * sleep durations, a scale factor, a normal flush interval that defaults to 45 seconds, and the
 * last sleep duration used. A random generator for sleep durations is built at construction as an
 * XorShiftRandom seeded from SystemClock.uptimeMillis, so providers created at different uptimes
 * start from different sequences. Backing off is reported whenever lastSleepDurationMs is
 * non-zero.
 */
package app.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import random.RandomSource;
import random.XorShiftRandom;

public final class ExponentialBackoffStateProvider {
    /**
     * 45 seconds in milliseconds is 45000, which fits easily in an int.
     */
    public static final int DEFAULT_NORMAL_FLUSH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(45);
    public final int defaultNormalFlushIntervalMs;
    public final int maxSleepDurationMs;
    public final int minSleepDurationMs;
    public final int scaleFactor;
    public final RandomSource randomSleepDurationGenerator;
    /**
     * Zero means not backing off, and toString derives isBackingOff from this. Nothing in this
     * class assigns it, so it starts at 0.
     */
    public int lastSleepDurationMs;

    public ExponentialBackoffStateProvider(int maxSleepDurationMs, int minSleepDurationMs, int scaleFactor) {
        this(maxSleepDurationMs, DEFAULT_NORMAL_FLUSH_INTERVAL_MS, minSleepDurationMs, scaleFactor);
    }

    public ExponentialBackoffStateProvider(int maxSleepDurationMs, int defaultNormalFlushIntervalMs, int minSleepDurationMs, int scaleFactor) {
        this.maxSleepDurationMs = maxSleepDurationMs;
        this.defaultNormalFlushIntervalMs = defaultNormalFlushIntervalMs;
        this.minSleepDurationMs = minSleepDurationMs;
        this.scaleFactor = scaleFactor;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The 64-bit uptime is split into its low and high 32-bit halves for two seed words, and
        // the complement of the low half gives a third.
        int seedLow = (int) uptimeMillis;
        int seedHigh = (int) (uptimeMillis >> 32);
        int invertedSeed = ~seedLow;
        // Seed the generator from the uptime clock, then discard its first outputs.
        XorShiftRandom generator = new XorShiftRandom();
        generator.x = seedLow;
        generator.y = seedHigh;
        generator.z = 0;
        generator.w = 0;
        generator.v = invertedSeed;
        generator.addend = seedLow << 10 ^ seedHigh >>> 4;
        // seedLow OR its bitwise complement always has every bit set, so this condition is false
        // for any uptime and the exception is never thrown.
        if ((seedHigh | seedLow | invertedSeed) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        for (int warmup = 0; warmup < 64; warmup++) {
            generator.nextInt();
        }
        this.randomSleepDurationGenerator = generator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExponentialBackoffStateProvider(");
        sb.append("maxSleepDurationMs=");
        sb.append(maxSleepDurationMs);
        sb.append(", ");
        sb.append("defaultNormalFlushIntervalMs=");
        sb.append(defaultNormalFlushIntervalMs);
        sb.append(", ");
        sb.append("minSleepDurationMs=");
        sb.append(minSleepDurationMs);
        sb.append(", ");
        sb.append("scaleFactor=");
        sb.append(scaleFactor);
        sb.append(", ");
        sb.append("randomSleepDurationGenerator=");
        sb.append(randomSleepDurationGenerator);
        sb.append(", ");
        sb.append("lastSleepDurationMs=");
        sb.append(lastSleepDurationMs);
        sb.append(", ");
        sb.append("isBackingOff=");
        sb.append(lastSleepDurationMs != 0);
        sb.append(')');
        return sb.toString();
    }
}
