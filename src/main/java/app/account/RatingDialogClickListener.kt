/*
 * Handles clicks on the rating dialog's buttons. The action index chooses a branch that first
 * sends a bundle tracking event through the dialog's tracker. It then opens the store listing for
 * 0, sends a support email with the dialog's feedback text for 1, or dismisses the dialog for any
 * other value. It reads the dialog's lateinit fields, which onAttach sets.
 */
package app.account

import android.view.View
import app.tracking5.GtmBundleEvent

class RatingDialogClickListener internal constructor(
    private val dialog: AppRatingDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.tracker.trackingBus.track(
                    GtmBundleEvent(
                        "settings_rating_rateApp|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null
                    )
                )
                dialog.navigator.openStoreListing()
            }
            1 -> {
                dialog.tracker.trackingBus.track(
                    GtmBundleEvent(
                        "settings_rating_emailFeedback|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null
                    )
                )
                // The feedback text is read at tap time, not when the listener is built.
                dialog.navigator.sendSupportEmail(dialog.feedbackEmailContent)
            }
            else -> {
                dialog.tracker.trackingBus.track(
                    GtmBundleEvent(
                        "settings_rating_close|settings|details|Event - Account and Personal Details",
                        "app.screen.account.data",
                        null
                    )
                )
                dialog.dismiss()
            }
        }
    }
}
