/*
 * Turns the recommendation API's onboarding response into an OnboardingContext: a deduplicated
 * brand list, size groups deduplicated one by one, and the size class key. putReferenceSizes sends
 * the chosen reference sizes and returns only the display size from the reply. Both calls suspend,
 * and any API failure passes straight to the caller.
 */
package de.fenrorel.lounge.pdp.data

import factories.GroupFactory
import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams
import app.pdp.experiments.OnboardingContext
import app.pdp.experiments.OnboardingItem
import app.pdp.experiments.OnboardingSizesGroup

class OnboardingDataSource(
    private val recommendationApi: RecommendationApi,
    private val onboardingConverter: OnboardingConverter
) {

    suspend fun getOnboardingContext(articleSku: String): OnboardingContext {
        val response = recommendationApi.getOnboardingContext(articleSku)
        // Items sharing the same id are kept only once, in their first position.
        val items = GroupFactory.toImmutable(
            response.options.brands
                .distinctBy { it.id }
                .map { OnboardingItem(it.id, it.display) }
        )
        // Duplicates are removed only within each group, and group order and empty groups are
        // kept; for example sizes with ids [S, M, S] become [S, M].
        val sizeGroups = GroupFactory.toImmutable(
            response.options.sizeGroups.map { group ->
                OnboardingSizesGroup(
                    GroupFactory.toImmutable(
                        group.sizes
                            .distinctBy { it.id }
                            .map { OnboardingItem(it.id, it.display) }
                    )
                )
            }
        )
        return OnboardingContext(items, sizeGroups, response.sizeClass.key)
    }

    suspend fun putReferenceSizes(
        referenceSizesParams: ReferenceSizesParams,
        fieldPrefix: String
    ): String {
        // fieldPrefix is sent as the request's externalId.
        val referenceItemResponse = recommendationApi.putReferenceSizes(
            request = referenceSizesParams,
            externalId = fieldPrefix
        )
        return referenceItemResponse.displaySize
    }
}
