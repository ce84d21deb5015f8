/*
 * Handles the PrinoTra screen's back and apply clicks, and `type` picks the behaviour. Type 0 pops
 * the back stack. Any other type needs a selected shop; it then shows progress and subscribes,
 * through the presenter, to two Completables that run on the IO dispatcher, with separate success
 * and error callbacks.
 */
package settings

import android.view.View
import app.rx.CompletableArray
import app.ui.content2.ActionRunner
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import notification.permission.PresenterErrorHandler
import kotlinx.coroutines.rx2.rxCompletable

class PrinoTraClickListener(
    val fragment: PrinoTraFragment,
    val type: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                val presenter = fragment.presenter
                val shop = presenter.selectedShop
                // If no shop is selected, the click does nothing, and progress is not shown.
                if (shop != null) {
                    (presenter.view as PrinoTraFragment).setProgressVisible(true)
                    // `rxCompletable` is cold, so neither coroutine starts until
                    // `subscribeCompletable` subscribes.
                    val applyShop = rxCompletable(
                        presenter.dispatchers.viewModelIO,
                        ApplyShopCoroutine(presenter, shop),
                    )
                    val prepareShopChange = rxCompletable(
                        presenter.dispatchers.viewModelIO,
                        PrepareShopChangeCoroutine(presenter),
                    )
                    // The array lists `prepareShopChange` before `applyShop`.
                    presenter.subscribeCompletable(
                        CompletableArray(0, arrayOf(prepareShopChange, applyShop)),
                        { ActionRunner(6, presenter)() },
                        { PresenterErrorHandler(5, presenter)(it) },
                    )
                }
            }
        }
    }
}
