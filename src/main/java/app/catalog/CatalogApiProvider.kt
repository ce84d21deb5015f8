package app.catalog

import app.di3.DependencyFactory
import app.network2.ApiClient
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

/**
 * CampaignRepository's access to the catalog service: the service bound to the current catalog
 * endpoint, made on first use, and a provider of the application component, whose API config
 * gives the catalog URLs.
 */
class CatalogApiProvider(private val apiClient: ApiClient, val apiUrls: DependencyFactory) {

    private val service: CampaignCatalogApi by lazy {
        apiClient.create(CampaignCatalogApi::class.java, apiUrls.component.apiConfig().currentProvider.catalogEndpoint)
    }

    fun api(): CampaignCatalogApi = service
}

/** The catalog service's root in the loaded config (the article calls' URLs start with it). */
val ApiEndpointSelector.catalogBaseUrl: String get() = getApiUrls().catalog
