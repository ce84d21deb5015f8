/*
 * Supplies NotificationRegistrationHandlerImpl instances to Dagger's object graph by holding one
 * Provider per constructor dependency and resolving them on demand. The constructor or the static
 * create method captures the five providers, and nothing is resolved until get is called. At that
 * point each provider is asked for its value, and the results are passed to the handler's
 * constructor in a fixed order.
 */
package de.fenrorel.lounge.notification;

import android.content.Context;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.rest.NotificationApi;
import de.fenrorel.lounge.tracking.accengage.Accengage;

import javax.inject.Provider;

public final class NotificationRegistrationHandlerImpl_Factory implements Factory<NotificationRegistrationHandlerImpl> {

    /**
     * Providers are kept here rather than their values, so each lookup waits until get is called;
     * none of them is checked for null by this class.
     */
    private final Provider<NotificationApi> notificationApiProvider;

    private final Provider<Accengage> accengageProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    private final Provider<FeatureToggleService> featureToggleServiceProvider;

    public NotificationRegistrationHandlerImpl_Factory(
            Provider<NotificationApi> notificationApiProvider,
            Provider<Accengage> accengageProvider,
            Provider<Context> contextProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        this.notificationApiProvider = notificationApiProvider;
        this.accengageProvider = accengageProvider;
        this.contextProvider = contextProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.featureToggleServiceProvider = featureToggleServiceProvider;
    }

    @Override
    public NotificationRegistrationHandlerImpl get() {
        // Every get call asks all five providers again and builds a new handler. Whether the API,
        // preferences or context end up shared between handlers therefore depends on how those
        // providers are scoped, not on this class.
        return new NotificationRegistrationHandlerImpl(
                notificationApiProvider.get(),
                accengageProvider.get(),
                contextProvider.get(),
                appPreferencesProvider.get(),
                featureToggleServiceProvider.get());
    }

    public static NotificationRegistrationHandlerImpl_Factory create(
            Provider<NotificationApi> notificationApiProvider,
            Provider<Accengage> accengageProvider,
            Provider<Context> contextProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        return new NotificationRegistrationHandlerImpl_Factory(
                notificationApiProvider,
                accengageProvider,
                contextProvider,
                appPreferencesProvider,
                featureToggleServiceProvider);
    }
}
