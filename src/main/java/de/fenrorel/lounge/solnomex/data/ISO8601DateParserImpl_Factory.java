/*
 * Provider that builds a new ISO8601DateParserImpl on every get, passing the watchdog first and
 * the cache second, the order the constructor takes them in.
 */
package de.fenrorel.lounge.solnomex.data;

import app.cache.Cacheable;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class ISO8601DateParserImpl_Factory implements S9.d_2 {
    private S9.d_2 cacheProvider;
    private S9.d_2 watchdogProvider;

    @Override
    public final Object get() {
        return new ISO8601DateParserImpl((Watchdog) this.watchdogProvider.get(), (Cacheable) this.cacheProvider.get());
    }
}
