/*
 * Builds a new SuggestedBrandsDataSource on each get() call, passing it the search API, the
 * fashion-preference query map source and the dispatcher provider.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider;

import dispatchers.DispatcherProvider;

public final class SuggestedBrandsDataSource_Factory implements S9.d_2 {
    private S9.d_2 dispatchersProvider;
    private S9.d_2 fashionPreferenceQueryMapProvider;
    private S9.d_2 searchApiProvider;

    @Override // S9.d_2
    public final Object get() {
        // Each cast must match what its field yields, or get() fails with ClassCastException.
        return new SuggestedBrandsDataSource((SearchApi) this.searchApiProvider.get(), (FashionPreferenceQueryMapProvider) this.fashionPreferenceQueryMapProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
    }
}
