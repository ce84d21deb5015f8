/*
 * One function object serves many callbacks of the catalog fragment, and the selector fixed at
 * construction picks which one runs. The input arrives as Any? and is cast to the type that branch
 * expects, so a value of the wrong type throws ClassCastException. Most branches return Unit after
 * they update views, forward a UI event to the view model or log an error through the watchdog.
 * Selector 2 returns the count text and selector 13 returns a Boolean. Selector 1 writes
 * isNearTop, which the click listener's selector 0 reads to choose between smooth and instant
 * scrolling.
 */
package app.catalog2

import android.view.View
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import events.CloseClicked
import events.ExposedCategoryClicked
import events.ExposedFiltersViewed
import events.LinkClicked
import events.ScrollDirectionChanged
import events.SearchSubmitted
import events.SearchTermSelected
import filter.ui.model.ExposedCategoryUiModel
import catalog.event.CloseClickEvent
import catalog.event.ExposedFiltersViewedEvent

/** Callbacks of [CatalogFragment], chosen by [selector]. */
class CatalogFragmentObserver(
    val fragment: CatalogFragment,
    val selector: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (this.selector) {
        0 -> run {
            val it = p1 as Boolean
            fragment.binding.placeholderView.visibility = if (!it) View.VISIBLE else View.GONE
            Unit
        }
        1 -> run {
            val it = p1 as Int
            // The bound is strict, so 74 sets true and 75 sets false.
            fragment.isNearTop = it < 75
            Unit
        }
        2 -> run {
            val it = p1 as Int
            // Text like " 12 / 340" for the position in the catalog
            val current = minOf(it + 1, fragment.catalogAdapter.itemCount)
            val totalItemCount = fragment.totalItemCount
            val text = if (totalItemCount != null) {
                " " + current + " / " + fragment.formatCount(totalItemCount.toInt())
            } else {
                null
            }
            if (text == null) {
                fragment.watchdog.error("totalItemCount is null")
            }
            // With no total, the error is logged and an empty string is returned instead of null.
            text ?: ""
        }
        3 -> run {
            val it = p1 as String
            fragment.binding.itemCountText.text = it
            Unit
        }
        4 -> run {
            val it = p1 as Throwable
            fragment.watchdog.warning(it, "error updating catalog item count")
            Unit
        }
        5 -> run {
            val it = p1 as ScrollState
            // A hidden state takes priority. A visible state of 0 shows the indicator directly;
            // any other state starts the animator, unless it is already running.
            if (!it.visible) {
                fragment.setCountIndicatorVisible(false)
            } else if (it.state == 0) {
                fragment.setCountIndicatorVisible(true)
            } else {
                if (!fragment.countIndicatorAnimator.isStarted) {
                    fragment.countIndicatorAnimator.start()
                }
            }
            Unit
        }
        6 -> run {
            val it = p1 as Throwable
            fragment.watchdog.warning(it, "error updating catalog count indicator visibility")
            Unit
        }
        7 -> run {
            val it = p1 as String
            // Empty or whitespace-only input is ignored, so nothing is submitted and the field
            // keeps its focus.
            if (!it.isBlank()) {
                fragment.viewModel.onEvent(SearchSubmitted(it, SearchSubmitSource.INPUT_FIELD))
                fragment.clearSearchFocus()
            }
            Unit
        }
        8 -> run { val it = p1 as ExposedCategoryUiModel; fragment.viewModel.onEvent(ExposedCategoryClicked(it)); Unit }
        9 -> run { val it = p1 as ExposedFiltersViewedEvent; fragment.viewModel.onEvent(ExposedFiltersViewed(it)); Unit }
        10 -> run { val it = p1 as String; fragment.viewModel.onEvent(LinkClicked(it)); Unit }
        11 -> run { val it = p1 as CloseClickEvent; fragment.viewModel.onEvent(CloseClicked(it)); Unit }
        12 -> run { val it = p1 as String; fragment.viewModel.onEvent(SearchTermSelected(it)); Unit }
        13 -> run {
            val it = p1 as Int
            // Returns true when nothing is loaded yet or the input is below 90% of the loaded
            // count. With 100 items loaded, 89 gives true and 90 gives false.
            fragment.loadedItemCount <= 0 || it < fragment.loadedItemCount * 0.9
        }
        14 -> run { val it = p1 as Boolean; fragment.viewModel.onEvent(ScrollDirectionChanged(it)); Unit }
        15 -> run {
            val it = p1 as Throwable
            fragment.watchdog.error("Couldn't compute catalog scroll direction", it)
            Unit
        }
        16 -> run {
            val it = p1 as Boolean
            fragment.binding.placeholderView.visibility = if (!it) View.VISIBLE else View.GONE
            Unit
        }
        17 -> run {
            val it = p1 as Boolean
            if (!it) {
                val model = fragment.viewModel as? CampaignCatalogViewModel
                // The loyalty banner impression is tracked only once
                if (model != null && !model.loyaltyBannerTracked) {
                    model.loyaltyTracker.trackBannerImpression()
                    model.loyaltyBannerTracked = true
                }
            }
            // The banner is shown when the input is false, after any impression tracking above.
            fragment.setViewVisible(fragment.binding.loyaltyBanner, !it)
            Unit
        }
        else -> run {
            val it = p1 as Throwable
            fragment.watchdog.error("Couldn't compute catalog scroll direction", it)
            Unit
        }
    }
}
