package app.uistate

import android.view.View
import de.fenrorel.lounge.recent.ui.RecentArticlesFragment

class RecentArticlesClickListener(private val fragment: RecentArticlesFragment, private val actionType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Action type 0 (the toolbar's action) clears the list. Any other value calls openSolnoMex.
        when (actionType) {
            0 -> fragment.viewModel.onAction(ArticleListAction.Clear)
            else -> {
                fragment.router.openSolnoMex()
            }
        }
    }
}
