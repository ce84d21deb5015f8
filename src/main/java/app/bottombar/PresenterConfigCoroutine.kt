package app.bottombar

import kotlinx.coroutines.withContext
import search.config.FeatureFlagCheck

/** Loads the search configuration on the provider's dispatcher. */
suspend fun BottomBarPresenter.loadPresenterConfig(): Any? {
    val loadAppConfigUseCase = searchConfigProvider
    // Same load as loadSearchConfig, run on the tracker's dispatcher, resuming in the caller's
    // context.
    return withContext(loadAppConfigUseCase.tracker.dispatcher, FeatureFlagCheck(loadAppConfigUseCase, null))
}
