/*
 * Turns personalized campaign tabs into category-tab metadata, and can force a fresh fetch.
 */
package app.solnomex

import app.campaign.CategoryTabMetaDataUiModel
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig

class TabsLoader(
    private val dataSource: SolnoMexDataSourceImpl,
    private val featureConfigService: FeatureConfigService,
    private val refresh: Boolean,
) {
    suspend fun load(): List<CategoryTabMetaDataUiModel> {
        // A tab is flagged only when greEnabled and its globalRetailEvent are both true.
        val greEnabled = featureConfigService.loadFeatureConfig(SolnoMexConfig).greEnabled

        val tabs = dataSource.getPersonalizedCampaigns(forceFresh = refresh).tabs.orEmpty()
        // Tabs without an id are dropped. The id is passed as both the second and fourth argument,
        // and it is the label when the name is null.
        return tabs.mapNotNull { tab ->
            val id = tab.id ?: return@mapNotNull null
            CategoryTabMetaDataUiModel(
                tab.name ?: id,
                id,
                greEnabled && tab.globalRetailEvent,
                id,
            )
        }
    }
}
