/*
 * Builds a new SearchApi on each get() call from the two objects its fields yield, cast to the
 * constructor's parameter types.
 */
package de.fenrorel.lounge.search.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class SearchApi_Factory implements S9.d_2 {
    private S9.d_2 apiEndpointSelectorProvider;
    private S9.d_2 retrofitProvider;

    @Override // S9.d_2
    public final Object get() {
        return new SearchApi((ge.a_2) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
