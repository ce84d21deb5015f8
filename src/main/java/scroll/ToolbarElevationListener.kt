package scroll

import androidx.recyclerview.widget.RecyclerView
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment

/** Lifts the screen's toolbar while its list is scrolled away from the top. */
class ToolbarElevationListener(private val fragment: ToolbarBaseFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val toolbar = fragment.toolbarController.toolbar ?: return
        toolbar.elevation = if (recyclerView.canScrollVertically(-1)) 4 * recyclerView.resources.displayMetrics.density else 0f
    }
}
