/*
 * Creates a SizeFilterConverter on each get call from a ResourceText and a Watchdog, both taken
 * from providers the constructor stores.
 */
package de.fenrorel.lounge.filters.data.converter;

import S9.d_2;

import app.resources2.ResourceText;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class SizeFilterConverter_Factory implements d_2 {

    private d_2 resourceProvider;

    private d_2 watchdogProvider;

    public SizeFilterConverter_Factory(
            d_2 resourceProvider,
            d_2 watchdogProvider) {
        this.resourceProvider = resourceProvider;
        this.watchdogProvider = watchdogProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried on every call, so no converter instance is shared between
        // calls.
        return new SizeFilterConverter((ResourceText) resourceProvider.get(),
                (Watchdog) watchdogProvider.get());
    }
}
