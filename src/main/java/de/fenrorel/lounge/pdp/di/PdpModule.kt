/*
 * Supplies the product detail Retrofit service interfaces to the dependency graph. Each one is
 * created against a base URL read from the current endpoint provider.
 */
package de.fenrorel.lounge.pdp.di

import dagger.Module
import dagger.Provides
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.pdp.data.ArticleDetailApi
import de.fenrorel.lounge.pdp.data.StockApi

@Module
class PdpModule {

    /**
     * This provider is unscoped, so the endpoint is read again on each injection. Switching
     * providers affects only later injections.
     */
    @Provides
    fun provideArticleDetailApi(retrofitProvider: RetrofitProvider,
                                apiEndpointSelector: ApiEndpointSelector): ArticleDetailApi {
        return retrofitProvider.create(
            ArticleDetailApi::class.java, apiEndpointSelector.currentProvider.catalogEndpoint)
    }

    @Provides
    fun provideStockApi(retrofitProvider: RetrofitProvider,
                        apiEndpointSelector: ApiEndpointSelector): StockApi {
        // Stock calls use the stockcart endpoint, not the catalog one.
        return retrofitProvider.create(
            StockApi::class.java, apiEndpointSelector.currentProvider.stockcartEndpoint)
    }
}
