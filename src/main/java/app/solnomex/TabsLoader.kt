package app.solnomex

import app.campaign.CategoryTabMetaDataUiModel
import app.featureconfig.ConfigoFeatureConfigService
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import net.openid.appauth.l_2

class TabsLoader(
    private val deps: l_2,
    private val refresh: Boolean,
) {
    suspend fun load(): List<CategoryTabMetaDataUiModel> {
        val greEnabled = (deps.d as ConfigoFeatureConfigService).loadFeatureConfig(SolnoMexConfig).greEnabled

        val tabs = (deps.a as SolnoMexDataSourceImpl).getPersonalizedCampaigns(refresh = refresh).tabs.orEmpty()
        // Tabs without an id are dropped. A missing name falls back to the id, and the tab is
        // flagged only when the config enables it and the tab itself is marked.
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
