/*
 * Holds the AppForegroundChecker given at construction in a public final field named config, which
 * is never reassigned.
 */
package de.fenrorel.lounge.tracing.watchdog;

import app.di3.AppForegroundChecker;

public final class WatchdogConfig {
    public final AppForegroundChecker config;

    public WatchdogConfig(AppForegroundChecker appForegroundChecker) {
        this.config = appForegroundChecker;
    }
}
