package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import app.json4.JsonConverter;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

/**
 * Injection factory that builds a new TokenManagerImpl on each get() from token storage, a
 * watchdog and a JSON converter, each taken from its provider at call time.
 */
public final class TokenManagerImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new TokenManagerImpl(
                (TokenStorage) tokenStorageProvider.get(),
                (Watchdog) watchdogProvider.get(),
                (JsonConverter) jsonConverterProvider.get()
        );
    }

    private ComponentInterface tokenStorageProvider;

    private ComponentInterface watchdogProvider;

    private ComponentInterface jsonConverterProvider;

    /**
     * Parameter order matches the constructor arguments built in get(); the providers are stored
     * without being called.
     */
    public TokenManagerImpl_Factory(
            ComponentInterface tokenStorageProvider,
            ComponentInterface watchdogProvider,
            ComponentInterface jsonConverterProvider) {
        this.tokenStorageProvider = tokenStorageProvider;
        this.watchdogProvider = watchdogProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }
}
