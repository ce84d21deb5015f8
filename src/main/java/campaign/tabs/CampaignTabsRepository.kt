package campaign.tabs

import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/**
 * The widget's refresh (WidgetProvider.onUpdate): the home's campaigns fetched anew, past the cache, and stored as the
 * home stores them, for the list that WidgetRemoteViewsFactory reads; emits their open campaigns.
 */
class CampaignTabsRepository(private val solnoMexDataSource: SolnoMexDataSourceImpl) {

    fun getWidgetCampaigns(): Single<List<CampaignResponse>> = rxSingle {
        solnoMexDataSource.getPersonalizedCampaigns(true).openCampaigns.orEmpty()
    }
}
