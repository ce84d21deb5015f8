/*
 * Turns an inflated address-verification layout into its binding by looking up each required child
 * view by resource ID. The single shared BINDER instance serves as a (View) -> binding function. A
 * lookup that returns null goes straight to missingView, which throws, so a layout lacking any
 * listed view fails when it is bound rather than later when the view is used. The root view must
 * be a ConstraintLayout.
 */
package app.account

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.databinding.AddressVerificationFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

class AddressVerificationBinder private constructor() : (View) -> AddressVerificationFragmentBinding {

    override fun invoke(targetView: View): AddressVerificationFragmentBinding {
        // Lookups run in this order, so the first ID not found is the one named in the exception.
        val progressView = ViewBindings.findChildViewById<LoungeProgressView>(targetView, 2131361886)
            ?: targetView.missingView(2131361886)
        val titleText = ViewBindings.findChildViewById<TextView>(targetView, 2131361887)
            ?: targetView.missingView(2131361887)
        val content = ViewBindings.findChildViewById<TextView>(targetView, 2131361888)
            ?: targetView.missingView(2131361888)
        // Toolbar and the following view are required but not kept in the binding
        ViewBindings.findChildViewById<Toolbar>(targetView, 2131361889)
            ?: targetView.missingView(2131361889)
        ViewBindings.findChildViewById<View>(targetView, 2131361890)
            ?: targetView.missingView(2131361890)
        val description = ViewBindings.findChildViewById<TextView>(targetView, 2131362323)
            ?: targetView.missingView(2131362323)
        val image = ViewBindings.findChildViewById<ImageView>(targetView, 2131362409)
            ?: targetView.missingView(2131362409)
        val action = ViewBindings.findChildViewById<LuxButton>(targetView, 2131363034)
            ?: targetView.missingView(2131363034)
        val footer = ViewBindings.findChildViewById<TextView>(targetView, 2131363315)
            ?: targetView.missingView(2131363315)
        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        return AddressVerificationFragmentBinding(
            targetView as ConstraintLayout,
            progressView,
            titleText,
            content,
            description,
            image,
            action,
            footer
        )
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance.
         */
        val BINDER: AddressVerificationBinder = AddressVerificationBinder()
    }
}

/**
 * Private to this file, so it does not clash with the helper of the same name in the choice binder
 * file; getResourceName lets the message name the resource instead of the raw number.
 */
private fun View.missingView(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
