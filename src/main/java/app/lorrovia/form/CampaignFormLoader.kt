/*
 * Fetches a campaign's form, applies the campaign's banner position and values from a shared
 * config, then asks the store to validate it on the main thread. A separate path refreshes all
 * campaigns once the last recorded fetch is older than 43,200,000 ms.
 */
package app.lorrovia.form

import app.advice.json.FeedbackRepository
import app.advice.json.FeedbackStore
import app.events.storage.CampaignPreferencesDao
import app.lorrovia.model.DefaultEventModel
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nj.u

class CampaignFormLoader(
    private val campaignService: FeedbackRepository,
    private val campaignManager: FeedbackStore,
    private val coroutineScope: CoroutineScope, // not used
    private val defaultEventDao: CampaignPreferencesDao
) {

    /**
     * Throws NullPointerException if the campaign has no form id or campaign id, because of the !!
     * assertions.
     */
    suspend fun loadForm(campaign: DefaultEventModel): Boolean {
        val result = Ref.BooleanRef()
        val flow = campaignService.fetchForm(
            campaign.campaignFormId!!,
            ConcurrentHashMap()
        )

        // Any exception thrown while getting the fetched form, or a null form, makes this return
        // false without validating.
        val formModel = runCatching { flow.u() }.getOrNull() ?: return false

        var model = formModel.copy(
            bannerPosition = BannerPosition.a(campaign.bannerPosition),
            alwaysRegisterPassives = config.e
        )
        // The config theme, when present, is merged after the copy and so sits on top of the
        // adjusted model.
        config.d?.let { model = model.mergeTheme(it) }
        // The answer from validate is carried out of the main-thread block in result.
        withContext(Dispatchers.Main) {
            result.element =
                campaignManager.validate(model, campaign.campaignId!!)
        }
        return result.element
    }

    suspend fun refreshIfStale() {
        val lastFetch =
            defaultEventDao.selectLastFetch().u()
        // refresh when the last fetch is older than 12 hours
        if (System.currentTimeMillis().minus(lastFetch) > 43200000) {
            campaignManager.refreshCampaigns()
                .u()
        }
    }

    private val config = LorroviaInternal.k()
}
