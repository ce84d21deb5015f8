/*
 * Provider that builds a new SemanticArticlesCarouselApi on every get from the objects its
 * retrofit and endpoint selector providers return.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class SemanticArticlesCarouselApi_Factory implements S9.d_2 {
    private S9.d_2 apiEndpointSelectorProvider;
    private S9.d_2 retrofitProvider;

    @Override
    public final Object get() {
        return new SemanticArticlesCarouselApi((ge.a_2) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
