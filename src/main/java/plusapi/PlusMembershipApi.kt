package plusapi

import app.network2.ApiClient
import de.fenrorel.lounge.data.rest.PlusEducationRetrofitApi
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector

/**
 * The plus pages' service and the domain their URLs are built on; PlusMembershipDataSource reads
 * both on each call.
 */
class PlusMembershipApi(retrofitProvider: ApiClient, val domainProvider: PlusDomainProvider) {

    val service: PlusEducationRetrofitApi by lazy { retrofitProvider.create(PlusEducationRetrofitApi::class.java) }
}

class PlusDomainProvider(val domainStore: PlusDomainStore)

/** Reads the loaded config's plus-membership root on every call, so a new config applies to the next request. */
class PlusDomainStore(private val apiEndpointSelector: ApiEndpointSelector) {

    fun currentDomain() = PlusDomain(apiEndpointSelector.getApiUrls().plusMembership)
}

class PlusDomain(val apiBaseUrl: String)
