/*
 * Single-method callback, so a lambda can implement it, that receives a TaggedWrapper to report.
 */
package de.fenrorel.lounge.tracing.watchdog;

import app.helpers.TaggedWrapper;

public interface WatchdogListener {
    void report(TaggedWrapper taggedWrapper);
}
