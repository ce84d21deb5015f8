/*
 * Creates a PdpCarouselsDataSource on each get call from the carousel API, a fashion-preference
 * query map provider and a dispatcher provider, each taken from its own component provider.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider;

import dispatchers.DispatcherProvider;

public final class PdpCarouselsDataSource_Factory implements ComponentInterface {
    private ComponentInterface apiProvider;
    private ComponentInterface dispatchersProvider;
    private ComponentInterface fashionPreferenceQueryMapProvider;

    @Override
    public final Object get() {
        // Providers are read in API, query map, dispatchers order, which follows the data source's
        // constructor rather than the field order.
        return new PdpCarouselsDataSource((PdpCarouselApi) apiProvider.get(), (FashionPreferenceQueryMapProvider) fashionPreferenceQueryMapProvider.get(), (DispatcherProvider) dispatchersProvider.get());
    }
}
