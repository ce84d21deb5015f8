/*
 * Handles two buttons of the personal details edit screen: action 0 sends a back tracking event
 * and then triggers the activity's back dispatch, while any other action shows a BrisaVelFragment
 * with request code 0.
 */
package app.account

import android.view.View
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.ui.account.PersonalDetailsEditFragment
import brisavel.BrisaVelFragment

class PersonalDetailsClickListener(
    val fragment: PersonalDetailsEditFragment,
    action: Int
) : View.OnClickListener {

    val action = action

    override fun onClick(view: View?) {

        if (action != 0) {
            // This local shadows the fragment property, so the code below uses this.fragment to
            // reach the screen.
            val fragment = BrisaVelFragment()
            fragment.requestCode = 0
            fragment.show(
                this.fragment.parentFragmentManager,
                "phone code picker"
            )

        } else {
            val tracking = this.fragment.navigator

            tracking.tracker.dispatch(
                GtmBundleEvent(
                    "settings_details_detailsBack|settings|details|Event - Account and Personal Details",
                    "app.screen.account.detailsEdit",
                    null
                )
            )

            // Runs after the event is dispatched, so the tracking is sent before the screen goes
            // back.
            this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

        }
    }
}
