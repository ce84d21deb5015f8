/*
 * Builds the Retrofit clients for filters and saved filters. The filter client always uses the
 * selected provider's catalog endpoint. The saved-filter client prefers a remotely configured URL
 * and uses the provider's pegasusMobileApiEndpoint when that URL is blank. If building the
 * saved-filter client throws, the error is logged and an object whose every call fails is
 * returned. Callers then receive errors through the Rx streams and construction does not crash.
 */
package de.fenrorel.lounge.catalog.di

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteConfig
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.myfilter.data.MyFilterApi
import de.fenrorel.lounge.myfilter.data.MyFilterMappingDataModel
import de.fenrorel.lounge.myfilter.data.MyFilterSelectedValuesDataModel
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Completable
import io.reactivex.Single

import java.net.UnknownHostException

class CatalogModule {

    fun provideFilterApi(retrofitProvider: RetrofitProvider, apiEndpointSelector: ApiEndpointSelector) =
            retrofitProvider.create(FilterApi::class.java, apiEndpointSelector.currentProvider.catalogEndpoint)

    fun provideMyFilterApi(
        retrofitProvider: RetrofitProvider,
        featureToggleService: FeatureToggleService,
        apiEndpointSelector: ApiEndpointSelector
    ): MyFilterApi =
        try {
            // Any exception from reading this config value, or from creating the client below,
            // goes to the catch block.
            val myFiltersEndpointUrl = featureToggleService.getConfigValue(RemoteConfig.MyFiltersEndPoint)
            retrofitProvider.create(
                MyFilterApi::class.java,
                myFiltersEndpointUrl.ifBlank { apiEndpointSelector.currentProvider.pegasusMobileApiEndpoint }
            )
        } catch (throwable: Throwable) {
            ErrorLogger.logError(throwable)
            // Fallback that fails every call as if the host were unreachable
            object : MyFilterApi {

                override fun save(
                    gender: String,
                    selectedValues: Map<String, MyFilterSelectedValuesDataModel?>
                ): Completable = Completable.error(UnknownHostException())

                override fun getMyFilter(gender: String): Single<Map<String, MyFilterSelectedValuesDataModel?>> =
                    Single.error(UnknownHostException())

                override fun getMappings(): Single<List<MyFilterMappingDataModel>> =
                    Single.error(UnknownHostException())
            }
        }
}
