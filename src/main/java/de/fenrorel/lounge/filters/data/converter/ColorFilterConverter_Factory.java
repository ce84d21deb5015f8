/*
 * Creates a ColorFilterConverter on each get call from a ResourceText and a Watchdog, both
 * obtained from their providers every time.
 */
package de.fenrorel.lounge.filters.data.converter;

import S9.d_2;

import app.resources2.ResourceText;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public final class ColorFilterConverter_Factory implements d_2 {

    private d_2 resourceProvider;

    private d_2 watchdogProvider;

    @Override
    public final Object get() {
        return new ColorFilterConverter((ResourceText) resourceProvider.get(),
                (Watchdog) watchdogProvider.get());
    }
}
