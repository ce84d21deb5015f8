/*
 * Implements CommodityGroupsApi by joining the current solnoMex base URL with a fixed
 * commodity-groups path. That URL goes, tagged with a trace operation, to a Retrofit-backed
 * service.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import apiutils.buildUrl
import apiutils.createApi
import de.fenrorel.lounge.solnomex.tracing.network.operations.SolnoMexTraceOp
import zp.z_2

class CommodityGroupsApiImpl(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector
) : CommodityGroupsApi {

    /**
     * Built lazily on the first getCommodityGroups call, so construction never touches the
     * RetrofitProvider.
     */
    private val api: CommodityGroupsService by lazy {
        createApi(retrofitProvider, CommodityGroupsService::class.java)
    }

    /**
     * The my-lounge base URL is read on every call, so endpoint changes reach later requests.
     */
    override fun getCommodityGroups(): z_2<List<String>> =
        api.getCommodityGroups(
            buildUrl(
                apiEndpointSelector.getApiUrls().solnoMex,
                APPEND_COMMODITY_GROUPS
            ),
            SolnoMexTraceOp.GET_COMMODITY_GROUPS
        )

    private companion object {
        // Path segment added after the solnoMex base URL.
        const val APPEND_COMMODITY_GROUPS = "/solnomex-articles/commodity-groups"
    }
}
