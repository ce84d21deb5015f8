/*
 * Creates a new ArticleDetailApi on each get() call, reading an API client and an endpoint
 * selector from the two injected providers every time.
 */
package de.fenrorel.lounge.article.data;

import S9.d_2;

import app.network2.ApiClient;

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

public final class ArticleDetailApi_Factory implements d_2 {
    private d_2 retrofitProvider;
    private d_2 apiEndpointSelectorProvider;

    public ArticleDetailApi_Factory(d_2 retrofitProvider, d_2 apiEndpointSelectorProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
    }

    @Override
    public final Object get() {
        // The provider named for Retrofit must yield an ApiClient; any other type makes this cast
        // throw ClassCastException before the API object is built.
        ApiClient apiClient = (ApiClient) this.retrofitProvider.get();
        ApiEndpointSelector apiEndpointSelector = (ApiEndpointSelector) this.apiEndpointSelectorProvider.get();
        return new ArticleDetailApi(apiClient, apiEndpointSelector);
    }
}
