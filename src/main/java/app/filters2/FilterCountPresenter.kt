/*
 * Base view model for a debounced filter item count. Each request renders a fetching state at
 * once, then cancels any still-active earlier job before launching a new count job.
 */
package app.filters2

import androidx.lifecycle.viewModelScope
import app.internal.SharedTaskHolder
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.Job

abstract class FilterCountPresenter(uiPreconditions: Tracker, val taskHolder: SharedTaskHolder) : PreconditionedViewModel(uiPreconditions) {
    private var job: Job? = null
    var isInitialRequest: Boolean = true

    abstract fun getCampaignId(): String?
    abstract fun getFilterQuery(): String?

    init {
        launchChecks(::onError)
    }

    fun requestCount(filterUiModel: FilterUiModel2, articleDebounceRequestMillis: Long) {
        render(FilterItemCountState(
            isFetching = true,
            itemCount = null
        ))

        // Cancelling stops the older job's delay or fetch, so its result does not overwrite the
        // newer request's state.
        if (job?.isActive == true) {
            job?.cancel()
        }
        job = launchSafely(viewModelScope) {
            FilterCountCoroutine(articleDebounceRequestMillis, this@FilterCountPresenter, filterUiModel).run()
        }
    }

    abstract fun render(state: FilterItemCountState)
    abstract fun onError(throwable: Throwable)
}
