/*
 * Creates a new LoyaltyConfigImpl on each get() call from a FeatureConfigService and a Watchdog
 * taken from its two providers.
 */
package de.fenrorel.lounge.loyalty.data.config;

import inject.ComponentInterface;

import app.featureconfig.FeatureConfigService;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

/**
 * Factory class for LoyaltyConfigImpl.
 */
public final class LoyaltyConfigImpl_Factory implements ComponentInterface {

    /**
     * Expected to yield a FeatureConfigService; get() casts the result without checking its type
     * first.
     */
    private ComponentInterface featureServiceProvider;

    private ComponentInterface watchdogProvider;

    public LoyaltyConfigImpl_Factory(ComponentInterface featureServiceProvider, ComponentInterface watchdogProvider) {
        this.featureServiceProvider = featureServiceProvider;
        this.watchdogProvider = watchdogProvider;
    }

    /**
     * Creates an instance of the underlying {@link LoyaltyConfigImpl}.
     */
    @Override
    public final Object get() {
        // Providers are queried in constructor argument order, and a null from either is passed on
        // to LoyaltyConfigImpl as is.
        final FeatureConfigService featureConfigServiceAsFeatureConfigService = (FeatureConfigService) featureServiceProvider.get();
        final Watchdog watchdogAsWatchdog = (Watchdog) watchdogProvider.get();

        return new LoyaltyConfigImpl(featureConfigServiceAsFeatureConfigService, watchdogAsWatchdog);
    }
}
