/*
 * Checks that a root view holds every child view the cross-platform journey layout needs, then
 * hands the root to the generated binding. The lookups run in a fixed order, each nested inside
 * the previous one. Before each lookup, missingId is set to that lookup's id, so on failure it
 * names the first absent view. Success returns a binding built from the same root; failure throws.
 */
package pdp.crossplatform

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.databinding.CrossPlatformJourneyFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton

object CrossPlatformJourneyBinder {
    /**
     * Exposes bind as a function value for callers that expect a View-to-binding factory.
     */
    val BINDER: (View) -> CrossPlatformJourneyFragmentBinding = ::bind

    // Resolves every required child view; fails with the id of the first one that is missing.
    fun bind(root: View): CrossPlatformJourneyFragmentBinding {
        // Starts at the first looked-up id, so a missing button is reported even though no branch
        // ran.
        var missingId = 2131362315
        val button = ViewBindings.findChildViewById<View>(root, 2131362315) as LuxButton?
        if (button != null) {
            missingId = 2131362316
            if (ViewBindings.findChildViewById<View>(root, 2131362316) as ScrollView? != null) {
                missingId = 2131362317
                if (ViewBindings.findChildViewById<View>(root, 2131362317) as TextView? != null) {
                    missingId = 2131362318
                    val image = ViewBindings.findChildViewById<View>(root, 2131362318) as ImageView?
                    if (image != null) {
                        missingId = 2131362319
                        if (ViewBindings.findChildViewById<View>(root, 2131362319) as TextView? != null) {
                            missingId = 2131362320
                            if (ViewBindings.findChildViewById<View>(root, 2131362320) as Toolbar? != null) {
                                missingId = 2131363249
                                // This lookup has no cast, so any View with this id passes.
                                if (ViewBindings.findChildViewById<View>(root, 2131363249) != null) {
                                    // Every view looked up above is there: the layout's binding
                                    // takes its views from the same root.
                                    return CrossPlatformJourneyFragmentBinding.bind(root)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check falls through to here, and getResourceName turns the recorded id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
