/*
 * Loads a size recommendation for an article and moves the onboarding view model to the matching
 * outcome. A paired lookup runs off the caller's thread. A success stores the recommended size and
 * SKU in the state flow. A plain failure continues the flow. The other three outcomes each track a
 * screen view and add a failure detail, and they mark the reco as failed only when a size conflict
 * is flagged.
 */
package app.itemonboarding

import app.cart4.PairedLookupTask
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.R
import app.pdp.experiments.sku
import de.fenrorel.lounge.pdp.ui.itemonboarding.ItemOnboardingViewModel
import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as Type
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The lookup runs on the io dispatcher, so the caller's thread is not blocked while it
 * waits.
 */
suspend fun ItemOnboardingViewModel.loadRecommendedSize(articleId: String, sizeId: String, locale: String) {
    // sharedHelper and sizeSelectionHelper must be set before this call, because the `!!` throws
    // otherwise; withContext resumes here with the lookup's return value.
    val result = withContext(sharedHelper!!.coroutineContextProvider.io) {
        // The variation SKU and campaign id come from the view model itself, not from the
        // arguments.
        PairedLookupTask(sizeSelectionHelper!!, articleId, sizeId, locale, itemConfigVariationSku, campaignId).run()
    }
    // Types that carry data are matched with `is`, while sku.Article and sku.ArticleSoldOut are
    // matched by equality; a result matching no branch leaves the state untouched.
    when (result) {
        is app.pdp.experiments.Success -> {
            // update reruns the lambda until its compare-and-set succeeds, so the copy must stay
            // free of side effects.
            state.update {
                it.copy(
                    isLoading = false,
                    result = ItemOnboardingFlowResult(
                        recommendedSize = result.recommendedSize,
                        recommendedSku = result.sku,
                    )
                )
            }
        }

        is app.pdp.experiments.Failure -> onContinueClicked()

        sku.Article -> {
            // isSizeConflict only gates setRecoFailed; the tracking and the failure detail below
            // run either way.
            if (isSizeConflict) {
                setRecoFailed(recoErrorType = Type.NO_RECO_FOUND)
            }
            // tracking
            val configScreenEvent = ScreenViewEvent(source.recommendationNotAvailableScreen)
            tracker.trackingBus.track(configScreenEvent)

            addFailureDetail(
                title = resourceProvider.getString(
                    R.string.size_reco_widget_not_available_article_status_screen_title
                ),
                body = R.string.size_reco_widget_not_available_article_status_screen_text,
                recoErrorType = Type.NO_RECO_FOUND
            )
        }

        is app.pdp.experiments.RecommendedSizeNotAvailable -> {
            // The same unavailable size feeds setRecoFailed and is also formatted into the title.
            val unavailableSize = result.unavailableRecommendedSize
            if (isSizeConflict) {
                // Only this branch hands setRecoFailed a size and SKU; the others pass just the
                // error type.
                setRecoFailed(unavailableSize, result.sku, Type.SOLD_OUT_SIZE)
            }
            // tracking
            val configScreenEvent = ScreenViewEvent(source.recommendationArticleSoldOutErrorScreen)
            tracker.trackingBus.track(configScreenEvent)

            addFailureDetail(
                title = resourceProvider.getFormattedString(
                    R.string.size_reco_widget_not_available_recommended_size_sold_out_status_screen_title,
                    unavailableSize
                ),
                body = R.string.size_reco_widget_not_available_recommended_size_sold_out_status_screen_text,
                recoErrorType = Type.SOLD_OUT_SIZE
            )
        }
        // The screen event here is the same sold-out screen as the branch above; setRecoFailed
        // gets NO_RECO_FOUND while the detail is recorded as SOLD_OUT_SIZE.
        sku.ArticleSoldOut -> {
            if (isSizeConflict) {
                setRecoFailed(recoErrorType = Type.NO_RECO_FOUND)
            }
            // tracking
            val configScreenEvent = ScreenViewEvent(source.recommendationArticleSoldOutErrorScreen)
            tracker.trackingBus.track(configScreenEvent)

            addFailureDetail(
                title = resourceProvider.getString(
                    R.string.size_reco_widget_not_available_article_sold_out_status_screen_title
                ),
                body = R.string.size_reco_widget_not_available_article_sold_out_status_screen_text,
                recoErrorType = Type.SOLD_OUT_SIZE
            )
        }
    }
}
