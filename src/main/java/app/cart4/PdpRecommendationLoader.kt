/*
 * Loads recommendation articles for one article by choosing a gender, fetching filters from
 * appConfig and mapping them through experimentService with the GPSR flag.
 */
package app.cart4

import app.featureconfig.ConfigoFeatureConfigService
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.featureconfig.GpsrConfig

class PdpRecommendationLoader(
    private val dependencies: ProfileDependencies,
) {
    suspend fun load(articleId: String, genderOverride: String?): List<Article> {
        val requests = dependencies.appConfig
        // An override that UserGender.parse accepts wins; otherwise the stored profile gender is
        // used.
        val gender = UserGender.parse(genderOverride)
            ?: dependencies.customerProfileStorage.getGender()

        // Fewer than six results end the load with an empty list.
        val raw = requests.fetchFilters(articleId, gender = gender.name)
            .takeIf { it.size >= 6 }
            ?: return emptyList()

        return dependencies.experimentService.mapArticles(
            items = raw,
            source = ArticleSource.PDP_RECO,
            isGpsrEnabled = (dependencies.featureService as ConfigoFeatureConfigService).loadFeatureConfig(GpsrConfig).isGpsrEnabled(),
        )
    }
}
