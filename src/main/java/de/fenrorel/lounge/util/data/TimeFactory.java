package de.fenrorel.lounge.util.data;

/**
 * Declares no fields, so any two instances behave the same: each reads the system clock.
 */
public class TimeFactory {
    public static final int $stable = 0;

    public TimeFactory() {
    }

    public TimeFactory(int flags) {
    }

    /** The wall-clock time now, in milliseconds since the epoch. */
    public long getTimeInMillis() {
        return System.currentTimeMillis();
    }
}
