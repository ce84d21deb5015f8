package de.fenrorel.lounge.solnomex.data

import app.solnomex.CampaignDiscountComplianceSource
import app.solnomex.campaigns.CampaignDataMapper
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The widget's campaigns (WidgetRemoteViewsFactory): every open campaign of the campaigns response that the home
 * loads (from its cache when fresh), converted as the home stores them.
 */
class SolnoMexRepository(
    private val solnoMexDataSource: SolnoMexDataSourceImpl,
    private val campaignDataMapper: CampaignDataMapper,
    private val campaignDiscountCompliance: CampaignDiscountComplianceSource
) {

    fun loadCampaigns(): Single<List<CampaignDataModel>> = rxSingle {
        val isOmnibusCompliant = campaignDiscountCompliance.getCampaignDiscountCompliance()
        solnoMexDataSource.getPersonalizedCampaigns(false).openCampaigns.orEmpty()
            .mapNotNull { campaignDataMapper.toDataModel(it, isOmnibusCompliant) }
    }
}
