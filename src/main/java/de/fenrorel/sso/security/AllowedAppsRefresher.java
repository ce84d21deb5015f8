/*
 * Dispatches a DispatchRunnable built around this refresher to the executor on each ON_START event
 * while the refreshing flag is false, and clears that flag on ON_STOP.
 */
package de.fenrorel.sso.security;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.AllowedAppsStore;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.AppLogger;

import tasks.DispatchRunnable;

public final class AllowedAppsRefresher implements LifecycleObserver {

    public final AllowedAppsStore allowedApps;
    public final Executor executor;
    /**
     * This is the gate checked before each dispatch; AtomicBoolean lets lifecycle and executor
     * threads share it.
     */
    public final AtomicBoolean refreshing;

    public AllowedAppsRefresher(AllowedAppsStore allowedApps,
                                Executor executor) {
        this.allowedApps = allowedApps;
        this.executor = executor;
        this.refreshing = new AtomicBoolean(false);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppBroughtToForeground() {
        AppLogger.instance.log("App brought to foreground, refreshing allowed apps");
        if (!refreshing.get()) {
            // The integer 11 and this refresher go to DispatchRunnable, which decides what runs on
            // the executor.
            DispatchRunnable refreshTask = new DispatchRunnable(
                    11,
                    this
            );
            executor.execute(refreshTask);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppWentToBackground() {
        // Clearing the flag on stop lets the next ON_START dispatch a refresh again.
        refreshing.set(false);
    }
}
