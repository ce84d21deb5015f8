/*
 * Turns the inflated rating dialog layout into its binding by looking up the rate, close and email
 * feedback buttons in turn. The first missing button ends the search, and the binding is built
 * only once all three exist.
 */
package app.account

import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.AppRatingDialogFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton

object AppRatingDialogBinder : (View) -> AppRatingDialogFragmentBinding {
    override fun invoke(view: View): AppRatingDialogFragmentBinding {
        // id always holds the id of the lookup in progress, so the exception can name whichever
        // button was absent.
        var id = R.id.rate_app_button
        val rateAppButton = ViewBindings.findChildViewById<LuxButton>(view, id)
        if (rateAppButton != null) {
            id = R.id.close_button
            val closeButton = ViewBindings.findChildViewById<LuxButton>(view, id)
            if (closeButton != null) {
                id = R.id.email_feedback_button
                val emailFeedbackButton = ViewBindings.findChildViewById<LuxButton>(view, id)
                if (emailFeedbackButton != null) {
                    // The root must be a ScrollView; the cast throws otherwise, but only after all
                    // three buttons were found.
                    return AppRatingDialogFragmentBinding(
                        view as ScrollView,
                        rateAppButton,
                        closeButton,
                        emailFeedbackButton
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
