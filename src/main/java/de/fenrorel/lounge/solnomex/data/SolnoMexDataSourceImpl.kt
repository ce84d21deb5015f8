/*
 * Loads the campaign tab response for the user's joined loyalty programs from a timed cache keyed
 * by screen width, unless a fresh fetch is forced. A network fetch hands its response to a
 * background job that converts each tab's open campaigns and the upcoming list, then stores them
 * through the campaigns data source. The caller gets the response without waiting for that
 * storage.
 */
package de.fenrorel.lounge.solnomex.data

import app.cache.CacheManager
import app.cache.CacheProvider
import app.cache.TimedCachingPolicy
import app.solnomex.campaigns.CampaignDataMapper
import app.solnomex.CampaignDiscountComplianceSource
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse
import app.device.DeviceConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.customer.LoyaltyEarlyAccessFilter
import app.customer.SupportedBenefitsPerMembership
import dispatchers.DispatcherProvider

class SolnoMexDataSourceImpl(
    private val api: SolnoMexApi,
    private val cache: CacheProvider,
    private val deviceConfigProvider: DeviceConfig,
    private val campaignsDataSource: CampaignsDataSource,
    private val roomCampaignConverter: CampaignDataMapper,
    private val isCampaignDiscountCompliant: CampaignDiscountCompliance,
    private val getSupportedBenefitsPerMembership: SupportedBenefitsPerMembership,
    private val dispatchers: DispatcherProvider
) {

    suspend fun getPersonalizedCampaigns(forceFresh: Boolean): CampaignTabResponse = coroutineScope {
        // When the cache manager runs this lambda, the joined-programs string is the request
        // argument and storage is launched before the response is returned.
        fetchCached(getCacheKey(), forceFresh) {
            getJoinedLoyaltyPrograms().run {
                api.getCampaigns(this).await()
            }.apply { persistCampaigns(this) }
        }
    }

    // The key depends on the screen width in dp, so each layout width is cached separately.
    private fun getCacheKey(): String {
        val displayMetrics = deviceConfigProvider.context.getResources().getDisplayMetrics()
        // Float division gives dp, e.g. 1080 px / 2.75 density = 392.72727, so the key is
        // "new_solnomex_392.72727".
        return "$CACHE_KEY${displayMetrics.widthPixels / displayMetrics.density}"
    }

    private suspend fun fetchCached(
        cacheKey: String,
        disableCache: Boolean,
        fetchData: suspend () -> CampaignTabResponse
    ): CampaignTabResponse {
        // The provider must be a CacheManager; any other implementation fails this cast with a
        // ClassCastException.
        val cache = cache as CacheManager
        return if (disableCache) {
            cache.fetchAndCache(cacheKey, fetchData, TimedCachingPolicy())
        } else {
            cache.getOrFetch(cacheKey, fetchData, TimedCachingPolicy())
        }
    }

    private fun persistCampaigns(response: CampaignTabResponse) {
        // GlobalScope keeps storage running after the caller returns or is cancelled.
        GlobalScope.launch(dispatchers.io) {
            val cd = isCampaignDiscountCompliant as CampaignDiscountComplianceSource
            val campaignDiscountCompliance = cd.getCampaignDiscountCompliance()
            // map serves only side effects here; null tabs skip per-tab storage, but the upcoming
            // list is still stored.
            response.tabs?.map { tab ->
                val listOfOpenCampaignsInTab = (response.openCampaigns ?: emptyList()).filter {
                    // A campaign listing two tab ids is stored under both tabs, and null tabIds
                    // match no tab.
                    it.tabIds?.contains(tab.id) == true
                }
                val openCampaignsConverted = listOfOpenCampaignsInTab
                    .mapNotNull { roomCampaignConverter.toDataModel(it, campaignDiscountCompliance) }
                    .takeIf { it.isNotEmpty() }
                // Tabs with a null id or no converted campaigns get no store call.
                if (tab.id != null && openCampaignsConverted != null) {
                    campaignsDataSource.storeOpenCampaigns(tab.id, tab.thb?.id, openCampaignsConverted)
                }
            }
            val upcomingCampaignsConverted = (
                response.upcomingCampaigns
                    ?: emptyList()
                ).mapNotNull { roomCampaignConverter.toDataModel(it, campaignDiscountCompliance) }
            val upcomingCampaignsTabId = "upcoming"
            // Upcoming campaigns go under the fixed id "upcoming", even when the converted list is
            // empty.
            campaignsDataSource.storeOpenCampaigns(upcomingCampaignsTabId, null, upcomingCampaignsConverted)
        }
    }

    private suspend fun getJoinedLoyaltyPrograms(): String =
        (getSupportedBenefitsPerMembership as LoyaltyEarlyAccessFilter).getJoinedLoyaltyPrograms()

    companion object {
        private const val CACHE_KEY = "new_solnomex_"
    }

}
