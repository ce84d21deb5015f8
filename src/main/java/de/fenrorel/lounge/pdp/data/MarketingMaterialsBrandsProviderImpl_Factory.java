/*
 * Builds a new MarketingMaterialsBrandsProviderImpl on every get call, asking the wrapped provider
 * for its FeatureConfigService at that moment.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import app.featureconfig.FeatureConfigService;

public final class MarketingMaterialsBrandsProviderImpl_Factory implements ComponentInterface {
    private ComponentInterface featureServiceProvider;

    public MarketingMaterialsBrandsProviderImpl_Factory(ComponentInterface featureServiceProvider) {
        this.featureServiceProvider = featureServiceProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // FeatureConfigService.
        return new MarketingMaterialsBrandsProviderImpl((FeatureConfigService) featureServiceProvider.get());
    }
}
