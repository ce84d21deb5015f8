/*
 * Decides whether a campaign banner may be shown, shows it, and records the showing through
 * counters kept in the preferences DAO under keys built from the campaign id. shouldShowCampaign
 * reads the shown counter and the last-shown time, and when the reset period has passed it calls
 * recordCampaignOccurrence itself before returning true. dispatchIfNextTrue starts the banner
 * action only for a NEXT_TRUE result and waits for it.
 */
package app.coroutines

import androidx.datastore.preferences.protobuf.x0_2
import app.analytics.modules.TrackingContext
import app.eventengine.modules.OccurrenceModule
import app.events.storage.CampaignPreferencesDao
import app.events.storage.EventTrackingQuery
import app.lorrovia.form.CampaignFormLoader
import app.lorrovia.form.ShowBannerAction
import app.lorrovia.model.DefaultEventModel
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import prirazo.AppMonitor
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first

class CampaignEventHandler(
    val systemEventTracker: AppMonitor,
    val evaluationDataFactory: TrackingContext,
    val dao: CampaignPreferencesDao,
    val bannerDispatcher: CampaignFormLoader,
    val scope: CoroutineScope,
) {

    suspend fun dispatchIfNextTrue(evaluationResult: EvaluationResult?, campaign: DefaultEventModel) {
        if (evaluationResult == EvaluationResult.NEXT_TRUE) {
            // The banner is shown on the dispatcher's own scope
            val job =
                bannerDispatcher.scope.async(Dispatchers.IO, CoroutineStart.DEFAULT, ShowBannerAction(campaign, bannerDispatcher))
            // await suspends until the banner action ends and rethrows its failure; the job
            // belongs to the dispatcher's scope, so cancelling the caller ends the wait but not
            // the job.
            job.await()
        }
    }

    suspend fun shouldShowCampaign(campaign: DefaultEventModel): Boolean {
        val campaignCount = dao.read("CampaignShown:" + campaign.campaignId).first()
        if (campaignCount == null) {
            return true
        }
        // A campaign that was already shown and has resetDuration 0 is never shown again.
        if (campaign.resetDuration == 0L) return false
        val lastShownTimeString = dao.read("CampaignLastShownTime:" + campaign.campaignId).first()
        val lastShownTime = lastShownTimeString?.toLong() ?: 0L
        val shownSecs = Calendar.getInstance().timeInMillis / 1000
        // Both times are epoch seconds: last shown at 1000, now 1600 and resetDuration 500 gives
        // 600 ≥ 500, so the occurrence is recorded and true returned. A missing last-shown time
        // counts as 0.
        if (shownSecs - lastShownTime >= campaign.resetDuration) {
            recordCampaignOccurrence(campaign)
            return true
        }
        return false
    }

    suspend fun recordCampaignOccurrence(campaign: DefaultEventModel) {
        x0_2.m(
            dao.dataStore, EventTrackingQuery("CampaignShown:" + campaign.campaignId)
        ).first()
        // Throws NoSuchElementException when the campaign has no OCCURRENCE module. The key joins
        // id and count with no separator, so id 42 with count 3 gives "Occurrence:423".
        val index = campaign.modules.filter { it.type == ModuleType.OCCURRENCE }.first() as OccurrenceModule
        x0_2.m(
            dao.dataStore, EventTrackingQuery("Occurrence:" + campaign.campaignId + index.count)
        ).first()
    }
}
