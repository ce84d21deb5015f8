package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;
import inject.ConsentSdkProvider;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

/**
 * Injection factory for AutoLoginDataSource: get() passes the API provider to
 * ConsentSdkProvider.lazy rather than calling it, and resolves the authentication data source and
 * watchdog directly.
 */
public final class AutoLoginDataSource_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        // The API provider itself is handed over, so its get() is not called here, unlike the two
        // casts that follow.
        return new AutoLoginDataSource(
                ConsentSdkProvider.lazy(apiLazyProvider),
                (AuthenticationDataSource) authenticationDataSourceProvider.get(),
                (Watchdog) watchdogProvider.get()
        );
    }

    private ComponentInterface apiLazyProvider;

    private ComponentInterface authenticationDataSourceProvider;

    private ComponentInterface watchdogProvider;

    public AutoLoginDataSource_Factory(
            ComponentInterface apiLazyProvider,
            ComponentInterface authenticationDataSourceProvider,
            ComponentInterface watchdogProvider) {
        // Providers are only stored; none is called until get().
        this.apiLazyProvider = apiLazyProvider;
        this.authenticationDataSourceProvider = authenticationDataSourceProvider;
        this.watchdogProvider = watchdogProvider;
    }
}
