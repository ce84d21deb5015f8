/*
 * Dispatches one callable on caseIndex, casting receiver, capture and the argument to the types
 * each case expects. Case 9 fetches a size guide by SKU and maps each result through a case-8
 * instance that sets a size chart URL, falling back to the plain details on error; other cases
 * forward filters, handle a permission answer or call the receiver with the capture.
 */
package de.fenrorel.lounge.authentication.data

import androidx.lifecycle.viewModelScope
import app.enummap.ArticleRepository as ArticleDetailRepository
import app.enummap.Article as ArticleDetails
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import app.catalog2.subscribeToReminder
import order.reminder.ReminderMetaData

class SwitchLambda(val receiver: Any?, val caseIndex: Int, val capture: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            8 -> {
                // For capture "abc" the path is "/sizeguide/abc".
                val path = "/sizeguide/" + (capture as String)
                return (receiver as ArticleDetails).withSizeChartRelativeUrl(path)
            }
            9 -> {
                val details = p1 as ArticleDetails
                val articleDetailApi = (receiver as ArticleDetailRepository).articleDetailApi
                val sku = capture as String
                val sizeGuide = articleDetailApi.fetchSizeGuide(sku)
                // Case 8 ignores its argument, so each fetched guide only triggers attaching a URL
                // built from the SKU.
                val addSizeGuide = SwitchLambda(details, 8, sku)
                val withSizeGuide = sizeGuide.map { addSizeGuide(it) as ArticleDetails }
                // A failed fetch emits the details unchanged.
                return withSizeGuide.onErrorReturn { details }
            }
            // The filter sheet's loaded filters; capture is the load's optional item-count callback.
            27 -> return (receiver as app.filters2.FilterPresenter).showFilters(
                p1 as filter.ui.model.FilterUiModel2, capture as ((Int?) -> Any?)?
            )
            15 -> {
                // The notification permission answer of a reminder subscription: a grant retries the
                // subscription; the pending callback is cleared either way.
                val confirmed = p1 as Boolean
                val viewModel = receiver as SearchCatalogViewModel
                if (confirmed) {
                    val request = capture as ReminderMetaData
                    viewModel.launchSafely(
                        viewModel.viewModelScope,
                        block = { viewModel.subscribeToReminder(request, true) }
                    )
                }
                viewModel.signInCallback = null
                return Unit
            }
            else -> {
                // The cast only checks that the argument is a Boolean; its value is unused.
                p1 as Boolean
                (receiver as (Any?) -> Any?).invoke(capture)
                return Unit
            }
        }
    }
}
