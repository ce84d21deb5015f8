/*
 * Stateless event with a shared INSTANCE; with no equals override, comparisons fall back to
 * identity.
 */
package de.fenrorel.lounge.tracking.braze;

public final class BrazeFlushEvent extends BrazeEvent {
    public static final BrazeFlushEvent INSTANCE = new BrazeFlushEvent();
}
