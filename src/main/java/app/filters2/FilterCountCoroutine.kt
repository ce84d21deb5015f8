package app.filters2

import filter.ui.model.FilterUiModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class FilterCountCoroutine(
    private val delayMillis: Long,
    private val presenter: FilterCountPresenter,
    private val filterModel: FilterUiModel,
) {
    internal suspend fun run() {
        runCatching {
            // Waits before querying, so a request replaced within this window never reaches the
            // task holder.
            delay(delayMillis)
            presenter.taskHolder.runSuspended(presenter.campaignId, presenter.filterQuery, filterModel).toInt()
        }.onSuccess { fastTotalItemsCount ->
            presenter.render(
                Ongoing(
                    isFetching = false,
                    itemCount = fastTotalItemsCount,
                ),
            )
        }.onFailure {
            // runCatching also catches cancellation. Rethrowing it ends the coroutine quietly
            // instead of rendering a replaced request as a failure.
            if (it is CancellationException) {
                throw it
            } else {
                presenter.render(
                    Ongoing(
                        isFetching = false,
                        failure = it,
                    ),
                )
            }
        }
    }
}
