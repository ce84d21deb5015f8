package lists

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a horizontal list of pages come to rest on a whole page: when a swipe settles between two,
 * the list scrolls on to the nearer one. [kind] 1 is the plus education pages; the [host] screen
 * shows the list, and nothing is done once it has left.
 */
class PageScrollListener(private val kind: Int, private val host: Fragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !host.isAdded) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val page = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()) ?: return
        // More than half of the first visible page scrolled away: on to the next one, else back.
        recyclerView.smoothScrollBy(if (-page.left * 2 > page.width) page.right else page.left, 0)
    }
}
