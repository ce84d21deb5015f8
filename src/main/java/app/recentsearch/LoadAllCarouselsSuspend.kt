/*
 * Loads all four search landing carousels concurrently and assembles them, together with
 * autocomplete suggestions, into the search page model.
 */
package app.recentsearch

import factories.GroupFactory
import app.search.ui.ArticlesCarouselSearchItem
import app.search.ui.SearchUiModel
import app.search.ui.SuggestedBrandsCarouselItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * coroutineScope returns only after every async child has finished, and each loader started here
 * already turns its own failure into null.
 */
suspend fun NetworkManager.loadAllCarousels(): SearchUiModel = coroutineScope {
    val suggestedTermsDeferred = async { loadSuggestedTerms() }
    val biggestDiscountsDeferred = async { loadBiggestDiscounts() }
    val popularNearYouDeferred = async { loadPopularNearYou() }
    val suggestedBrandsDeferred = async { loadSuggestedBrandsCarousel() }

    // Carousels that failed to load or came back empty are left out
    val carouselItems = buildList {
        // Items are added in the order terms, brands, discounts, popular, whatever order the loads
        // were started or finished in.
        suggestedTermsDeferred.await()?.let {
            add(it)
        }

        suggestedBrandsDeferred.await()?.let {
            add(SuggestedBrandsCarouselItem(it))
        }

        biggestDiscountsDeferred.await()?.let {
            add(
                ArticlesCarouselSearchItem(
                    id = "biggest_discounts_carousel",
                    carouselUiModel = it
                )
            )
        }

        popularNearYouDeferred.await()?.let {
            add(
                ArticlesCarouselSearchItem(
                    id = "popular_near_you_carousel",
                    carouselUiModel = it
                )
            )
        }
    }

    val carousels = GroupFactory.create(carouselItems)
    // Runs only after all carousel loads have been awaited. It is not wrapped the way the loaders
    // are, so an exception here propagates out of this function.
    val autocompleteUiModels = autocompleteRepository.getSuggestions("")
    SearchUiModel(
        landingPageItems = carousels,
        autocompleteSuggestions = autocompleteUiModels
    )
}
