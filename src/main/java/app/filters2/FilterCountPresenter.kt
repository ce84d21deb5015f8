package app.filters2

import androidx.lifecycle.viewModelScope
import app.internal.SharedTaskHolder
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import filter.ui.model.FilterUiModel
import kotlinx.coroutines.Job

abstract class FilterCountPresenter(uiPreconditions: Tracker, val taskHolder: SharedTaskHolder) : PreconditionedViewModel(uiPreconditions) {
    private var job: Job? = null
    var isInitialRequest: Boolean = true

    abstract val campaignId: String
    abstract val filterQuery: String?

    init {
        launchChecks(::onUnknownFailure)
    }

    /**
     * Renders the fetching state at once, then cancels any running request so that only the latest
     * filter model renders a result.
     */
    fun requestCount(filterUiModel: FilterUiModel, delayMillis: Long) {
        render(Ongoing(
            isFetching = true,
            itemCount = null
        ))

        if (job?.isActive == true) {
            job?.cancel()
        }
        // Together with the delay in FilterCountCoroutine, this debounces rapid changes.
        job = launchSafely(viewModelScope) {
            FilterCountCoroutine(delayMillis, this@FilterCountPresenter, filterUiModel).run()
        }
    }

    abstract fun render(state: Ongoing)
    abstract fun onUnknownFailure(throwable: Throwable)
}
