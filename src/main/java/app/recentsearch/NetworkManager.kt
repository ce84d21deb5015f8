package app.recentsearch

import app.helpers.AppComponentHolder
import app.helpers.AppRepository
import app.multi.MultiTypeHolder
import app.solnomex.RecommendationsSource

/**
 * The search landing's carousel sources, which loadAllCarousels and the single carousel loads read:
 * the search view model's repository (the graph's kind-6 MultiTypeHolder) implements it.
 */
interface NetworkManager {
    val suggestedTermsRepository: AppComponentHolder
    val biggestDiscountsRepository: RecommendationsSource
    val popularNearYouRepository: MultiTypeHolder
    val autocompleteRepository: AppRepository
    val suggestedBrandsRepository: SuggestedBrandsRepository
}
