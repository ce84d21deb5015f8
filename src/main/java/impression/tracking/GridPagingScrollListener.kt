/*
 * Asks PagingLoader for the next page when the last visible grid position comes within five rows
 * of the loaded item count. State lives in loading, pageIndex and lastItemCount: a growing item
 * count ends a load, and a shrinking one resets paging.
 */
package impression.tracking

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.OnScrollListener that invokes pagination callbacks when the user
 * scrolls to the bottom.
 */
class GridPagingScrollListener(
    private val layoutManager: GridLayoutManager,
    private val loader: PagingLoader,
) : RecyclerView.OnScrollListener() {
    var loading: Boolean = true
    var pageIndex = 0
    var lastItemCount: Int = 0
    /**
     * With 2 spans the threshold is 10, so last visible position 35 and 44 items give 45 > 44 and
     * load the next page.
     */
    private val prefetchThreshold = layoutManager.spanCount * 5
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = loader.itemCount()

        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // A drop in item count counts as a reset: paging restarts at page 0 and stays blocked
        // while the list is empty.
        if (itemCount < lastItemCount) {
            pageIndex = 0
            lastItemCount = itemCount
            loading = (lastItemCount == 0)
        }
        if (itemCount > lastItemCount) {
            loading = false
            lastItemCount = itemCount
        }

        if (!loading && (lastVisiblePosition + prefetchThreshold) > itemCount) {
            pageIndex++
            loader.loadPage(pageIndex)
            loading = true
        }
    }
}
