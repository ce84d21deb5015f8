/*
 * Constructs DeepLinkNavigator objects from five injected dependencies: an Android Context,
 * AppInfoProvider, AndroidUtils, Watchdog and LinkService. Each is kept as a Provider and resolved
 * only inside get. A new navigator is therefore built on every call, using whatever instances the
 * providers return at that time. The fields, the create parameters and the constructor arguments
 * all keep the same order.
 */
package de.fenrorel.lounge.core.ui;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.util.AndroidUtils;

import javax.inject.Provider;

public final class DeepLinkNavigator_Factory implements Factory<DeepLinkNavigator> {
    private final Provider<Context> contextProvider;
    private final Provider<AppInfoProvider> appInfoProvider;
    private final Provider<AndroidUtils> androidUtilsProvider;
    private final Provider<Watchdog> watchdogProvider;
    private final Provider<LinkService> linkServiceProvider;

    public DeepLinkNavigator_Factory(
            Provider<Context> contextProvider,
            Provider<AppInfoProvider> appInfoProvider,
            Provider<AndroidUtils> androidUtilsProvider,
            Provider<Watchdog> watchdogProvider,
            Provider<LinkService> linkServiceProvider
    ) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.androidUtilsProvider = androidUtilsProvider;
        this.watchdogProvider = watchdogProvider;
        this.linkServiceProvider = linkServiceProvider;
    }

    @Override
    public DeepLinkNavigator get() {
        // Arguments are positional and must follow DeepLinkNavigator's constructor order. The five
        // types all differ, so putting two of them in the wrong order fails at compile time
        // instead of silently swapping dependencies.
        return new DeepLinkNavigator(
                contextProvider.get(),
                appInfoProvider.get(),
                androidUtilsProvider.get(),
                watchdogProvider.get(),
                linkServiceProvider.get()
        );
    }

    public static DeepLinkNavigator_Factory create(
            Provider<Context> contextProvider,
            Provider<AppInfoProvider> appInfoProvider,
            Provider<AndroidUtils> androidUtilsProvider,
            Provider<Watchdog> watchdogProvider,
            Provider<LinkService> linkServiceProvider
    ) {
        return new DeepLinkNavigator_Factory(
                contextProvider,
                appInfoProvider,
                androidUtilsProvider,
                watchdogProvider,
                linkServiceProvider
        );
    }
}
