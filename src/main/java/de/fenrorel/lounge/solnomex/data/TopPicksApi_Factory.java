/*
 * Provider that builds a new TopPicksApi on every get from three provider values.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class TopPicksApi_Factory implements S9.d_2 {
    private S9.d_2 apiEndpointSelectorProvider;
    private S9.d_2 fashionPreferenceQueryMapProvider;
    private S9.d_2 retrofitProvider;

    @Override
    public final Object get() {
        // The fashion preference query map provider goes last, after the retrofit object and the
        // endpoint selector.
        return new TopPicksApi((ge.a_2) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get(), (FashionPreferenceQueryMapProvider) this.fashionPreferenceQueryMapProvider.get());
    }
}
