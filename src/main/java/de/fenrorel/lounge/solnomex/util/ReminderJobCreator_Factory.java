/*
 * Produces ReminderJobCreator objects for Dagger from four providers that it stores at
 * construction and resolves only inside get. Callers obtain the factory through create or the
 * constructor, then call get whenever a creator is needed.
 */
package de.fenrorel.lounge.solnomex.util;

import dagger.internal.Factory;

import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.tracing.Bucketer;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.ui.notification.NotificationBuilder;

import javax.inject.Provider;

public final class ReminderJobCreator_Factory implements Factory<ReminderJobCreator> {

    private final Provider<NotificationBuilder> notificationBuilderProvider;

    private final Provider<LinkService> linkServiceProvider;

    private final Provider<Watchdog> watchdogProvider;

    private final Provider<Bucketer> bucketerProvider;

    public ReminderJobCreator_Factory(
            Provider<NotificationBuilder> notificationBuilderProvider,
            Provider<LinkService> linkServiceProvider,
            Provider<Watchdog> watchdogProvider,
            Provider<Bucketer> bucketerProvider) {
        this.notificationBuilderProvider = notificationBuilderProvider;
        this.linkServiceProvider = linkServiceProvider;
        this.watchdogProvider = watchdogProvider;
        this.bucketerProvider = bucketerProvider;
    }

    @Override
    public ReminderJobCreator get() {
        // Each call builds a fresh creator and resolves the notification builder, link service,
        // watchdog and bucketer anew. The argument order must follow the ReminderJobCreator
        // constructor.
        return new ReminderJobCreator(
                notificationBuilderProvider.get(),
                linkServiceProvider.get(),
                watchdogProvider.get(),
                bucketerProvider.get());
    }

    /**
     * This static entry point just wraps the constructor, so wiring code can build the factory
     * without calling the constructor directly.
     */
    public static ReminderJobCreator_Factory create(
            Provider<NotificationBuilder> notificationBuilderProvider,
            Provider<LinkService> linkServiceProvider,
            Provider<Watchdog> watchdogProvider,
            Provider<Bucketer> bucketerProvider) {
        return new ReminderJobCreator_Factory(
                notificationBuilderProvider,
                linkServiceProvider,
                watchdogProvider,
                bucketerProvider);
    }
}
