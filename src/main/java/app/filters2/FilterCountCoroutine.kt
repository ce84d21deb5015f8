/*
 * Waits the debounce delay, asks the presenter's task holder for the item count of the campaign,
 * query and filter, and renders the count or the failure as a finished FilterItemCountState.
 */
package app.filters2

import filter.ui.model.FilterUiModel2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class FilterCountCoroutine(
    private val delayMillis: Long,
    private val presenter: FilterCountPresenter,
    private val filterModel: FilterUiModel2,
) {
    internal suspend fun run() {
        runCatching {
            delay(delayMillis)
            presenter.taskHolder.runSuspended(presenter.getCampaignId(), presenter.getFilterQuery(), filterModel).toInt()
        }.onSuccess { fastTotalItemsCount ->
            presenter.render(
                FilterItemCountState(
                    isFetching = false,
                    itemCount = fastTotalItemsCount,
                ),
            )
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here; a job cancelled by a
            // newer request then renders no failure.
            if (it is CancellationException) {
                throw it
            } else {
                presenter.render(
                    FilterItemCountState(
                        isFetching = false,
                        failure = it,
                    ),
                )
            }
        }
    }
}
