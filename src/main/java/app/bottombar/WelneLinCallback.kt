/*
 * Applies a search-tab visibility result: index 0 uses the received Boolean, and any other index
 * hides the tab. Both branches then subscribe MenuUpdateCallback with index 1 to the controller's
 * shouldShow for RECENT_ARTICLES, so the overlay appears only when that emits true.
 */
package app.bottombar

import de.fenrorel.lounge.welnelin.WelneLinType
import rx.subscribeWithDefaults

class WelneLinCallback(
    val activity: HomeActivity,
    val presenter: BottomBarPresenter,
    val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (this.index) {
            0 -> {
                activity.setSearchTabVisible(obj as Boolean)
                val controller = presenter.welneLinController
                val f = WelneLinType.RECENT_ARTICLES
                presenter.subscribeWithDefaults(
                    controller.shouldShow(f, false),
                    MenuUpdateCallback(presenter, 1),
                )
            }
            else -> {
                // The payload is ignored here.
                activity.setSearchTabVisible(false)
                val controller = presenter.welneLinController
                val f = WelneLinType.RECENT_ARTICLES
                presenter.subscribeWithDefaults(
                    controller.shouldShow(f, false),
                    MenuUpdateCallback(presenter, 1),
                )
            }
        }
    }
}
