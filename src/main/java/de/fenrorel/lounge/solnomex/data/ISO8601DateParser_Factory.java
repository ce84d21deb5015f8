/*
 * Supplies ISO8601DateParser objects, building a new parser on each get() call from the current
 * values of the watchdog and cache providers.
 */
package de.fenrorel.lounge.solnomex.data;

import cf.k_2;

import de.fenrorel.lounge.tracing.x_2;

public final class ISO8601DateParser_Factory implements mp.a_2 {
    private mp.a_2 cacheProvider;
    private mp.a_2 watchdogProvider;

    public final Object get() {
        // Arguments are evaluated left to right, so the watchdog provider is asked before the
        // cache provider.
        return new ISO8601DateParser((x_2) this.watchdogProvider.get(), (k_2) this.cacheProvider.get());
    }
}
