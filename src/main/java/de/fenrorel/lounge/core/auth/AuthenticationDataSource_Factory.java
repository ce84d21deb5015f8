/*
 * Assembles a new AuthenticationDataSource on each get() call from nine held providers. Eight
 * dependencies are resolved at that moment, while the notification registration handler is passed
 * as a Lazy and is only requested when the data source first uses it. The constructor and create()
 * just store the providers, so no dependency is produced until get() runs. Both take the same nine
 * providers in the same order.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.SessionCleaner;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.rest.AuthenticationApi;
import de.fenrorel.lounge.notification.NotificationRegistrationHandler;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class AuthenticationDataSource_Factory implements Factory<AuthenticationDataSource> {
    private final Provider<AuthenticationApi> apiProvider;
    private final Provider<TokenStorage> tokenStorageProvider;
    private final Provider<JsonConverter> jsonConverterProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    /**
     * This is the only provider here that get() wraps in a Lazy instead of calling directly.
     */
    private final Provider<NotificationRegistrationHandler> notificationTokenHandlerProvider;
    private final Provider<SessionCleaner> sessionCleanerProvider;
    private final Provider<LoginCredentialsStorage> loginCredentialsStorageProvider;
    private final Provider<FingerprintHelper> fingerprintHelperProvider;
    private final Provider<FeatureToggleService> featureToggleServiceProvider;

    public AuthenticationDataSource_Factory(
            Provider<AuthenticationApi> apiProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<JsonConverter> jsonConverterProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<NotificationRegistrationHandler> notificationTokenHandlerProvider,
            Provider<SessionCleaner> sessionCleanerProvider,
            Provider<LoginCredentialsStorage> loginCredentialsStorageProvider,
            Provider<FingerprintHelper> fingerprintHelperProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        // Only stores the providers and calls none of them, so building this factory creates no
        // dependency.
        this.apiProvider = apiProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.jsonConverterProvider = jsonConverterProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.notificationTokenHandlerProvider = notificationTokenHandlerProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
        this.loginCredentialsStorageProvider = loginCredentialsStorageProvider;
        this.fingerprintHelperProvider = fingerprintHelperProvider;
        this.featureToggleServiceProvider = featureToggleServiceProvider;
    }

    @Override
    public AuthenticationDataSource get() {
        // Each call resolves the eight eager providers in argument order and wraps the
        // notification handler provider with DoubleCheck.lazy. That handler is first requested
        // when the data source calls get() on the Lazy, and the same Lazy then returns that one
        // instance. Whether the other dependencies are shared between data sources or new each
        // time depends on the providers passed in.
        return new AuthenticationDataSource(apiProvider.get(), tokenStorageProvider.get(), jsonConverterProvider.get(), appPreferencesProvider.get(), DoubleCheck.lazy(notificationTokenHandlerProvider), sessionCleanerProvider.get(), loginCredentialsStorageProvider.get(), fingerprintHelperProvider.get(), featureToggleServiceProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the parameters in the same order.
     */
    public static AuthenticationDataSource_Factory create(
            Provider<AuthenticationApi> apiProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<JsonConverter> jsonConverterProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<NotificationRegistrationHandler> notificationTokenHandlerProvider,
            Provider<SessionCleaner> sessionCleanerProvider,
            Provider<LoginCredentialsStorage> loginCredentialsStorageProvider,
            Provider<FingerprintHelper> fingerprintHelperProvider,
            Provider<FeatureToggleService> featureToggleServiceProvider) {
        return new AuthenticationDataSource_Factory(apiProvider, tokenStorageProvider, jsonConverterProvider, appPreferencesProvider, notificationTokenHandlerProvider, sessionCleanerProvider, loginCredentialsStorageProvider, fingerprintHelperProvider, featureToggleServiceProvider);
    }
}
