package de.fenrorel.lounge.util.data;

/**
 * Declares no fields, so any two instances behave the same.
 */
public class TimeFactory {
    public static final int $stable = 0;

    public TimeFactory() {
    }

    public TimeFactory(int flags) {
    }
}
