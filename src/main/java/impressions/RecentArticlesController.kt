package impressions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages the recently viewed grid: once a scroll down shows the last item, [loadMore] asks for the
 * next page.
 */
class RecentArticlesController(
    private val layoutManager: GridLayoutManager,
    private val loadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            loadMore()
        }
    }
}
