package app.bottombar

import kotlinx.coroutines.withContext
import search.config.FeatureFlagCheck

/** Loads the search configuration on the provider's dispatcher. */
suspend fun HomeActivity.loadSearchConfig(): Any? {
    val storeController = searchConfigProvider
    // Switches to the tracker's dispatcher for the load and resumes in the caller's context.
    return withContext(storeController.tracker.dispatcher, FeatureFlagCheck(storeController, null))
}
