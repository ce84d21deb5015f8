/*
 * Builds the view binding for the user account overview layout after checking that every required
 * child view exists. Lookups run in a fixed order, and missingId is advanced before each one, so a
 * failed lookup leaves it holding the id to report. Only the root and the compose view go into the
 * binding; the other four views are only checked for presence. A shared instance is exposed as
 * BINDER.
 */
package app.account

import android.view.View
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.UserAccountOverviewFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.ui.view.LoungeProgressView

class UserAccountOverviewBinder : (View) -> UserAccountOverviewFragmentBinding {

    companion object {
        @JvmField
        val BINDER = UserAccountOverviewBinder()
    }

    override fun invoke(view: View): UserAccountOverviewFragmentBinding {
        // the id of the view being looked up, reported if it is missing
        var missingId = R.id.compose
        val compose = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose)
        if (compose != null) {
            missingId = R.id.snack_bar_container
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.snack_bar_container) != null) {
                missingId = R.id.user_account_progress
                if (ViewBindings.findChildViewById<LoungeProgressView>(view, R.id.user_account_progress) != null) {
                    missingId = R.id.user_account_toolbar
                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.user_account_toolbar) != null) {
                        missingId = R.id.user_account_top_overlay
                        if (ViewBindings.findChildViewById<View>(view, R.id.user_account_top_overlay) != null) {
                            // The root view is cast to ConstraintLayout, so a root of any other
                            // type throws ClassCastException.
                            return UserAccountOverviewFragmentBinding(view as ConstraintLayout, compose)
                        }
                    }
                }
            }
        }
        // Example: if the toolbar is missing, missingId was set to user_account_toolbar just
        // before its lookup, so the message names that id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
