/*
 * Provider that builds an ArticleRecommendationsApi from the objects its two stored providers
 * return.
 */
package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class ArticleRecommendationsApi_Factory implements S9.d_2 {
    private S9.d_2 apiEndpointSelectorProvider;
    private S9.d_2 retrofitProvider;

    /**
     * Only keeps both providers; neither is called until get runs.
     */
    public ArticleRecommendationsApi_Factory(S9.d_2 apiEndpointSelectorProvider, S9.d_2 retrofitProvider) {
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again and a new instance is built on every call; a provider
        // yielding another type fails here with ClassCastException.
        return new ArticleRecommendationsApi((ge.a_2) this.retrofitProvider.get(), (ApiEndpointSelector) this.apiEndpointSelectorProvider.get());
    }
}
