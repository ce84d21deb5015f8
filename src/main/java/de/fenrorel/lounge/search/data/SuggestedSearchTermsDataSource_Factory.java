/*
 * Builds a new SuggestedSearchTermsDataSource on each get() call, passing it the suggestions API,
 * the fashion-preference query map source and the dispatcher provider.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider;

import dispatchers.DispatcherProvider;

public final class SuggestedSearchTermsDataSource_Factory implements S9.d_2 {
    private S9.d_2 apiProvider;
    private S9.d_2 dispatchersProvider;
    private S9.d_2 fashionPreferenceQueryMapProvider;

    @Override // S9.d_2
    public final Object get() {
        // Each cast must match what its field yields, or get() fails with ClassCastException.
        return new SuggestedSearchTermsDataSource((SearchSuggestionsApi) this.apiProvider.get(), (FashionPreferenceQueryMapProvider) this.fashionPreferenceQueryMapProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
    }
}
