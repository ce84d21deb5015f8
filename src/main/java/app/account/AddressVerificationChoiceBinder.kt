/*
 * Builds the binding for the address-verification choice layout. It looks up each required child
 * by resource ID, throws through missingView on the first one missing, and passes the found views
 * to the binding constructor with the root cast to ConstraintLayout. Compared with the plain
 * verification binder, it also requires a RadioButton and reads description from a different ID.
 * Callers use the single BINDER instance as a (View) -> binding function.
 */
package app.account

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.databinding.AddressVerificationChoiceFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

class AddressVerificationChoiceBinder private constructor() : (View) -> AddressVerificationChoiceFragmentBinding {

    override fun invoke(targetView: View): AddressVerificationChoiceFragmentBinding {
        // As in the plain binder, lookup order decides which missing ID is reported, and every
        // lookup must succeed before anything is built.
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
        val image = ViewBindings.findChildViewById<ImageView>(targetView, 2131362409)
            ?: targetView.missingView(2131362409)
        val action = ViewBindings.findChildViewById<LuxButton>(targetView, 2131363034)
            ?: targetView.missingView(2131363034)
        val description = ViewBindings.findChildViewById<TextView>(targetView, 2131363190)
            ?: targetView.missingView(2131363190)
        val statusCheckIcon = ViewBindings.findChildViewById<RadioButton>(targetView, 2131363191)
            ?: targetView.missingView(2131363191)
        val footer = ViewBindings.findChildViewById<TextView>(targetView, 2131363315)
            ?: targetView.missingView(2131363315)
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order; the toolbar and the unnamed view are left out.
        return AddressVerificationChoiceFragmentBinding(
            targetView as ConstraintLayout,
            progressView,
            titleText,
            content,
            image,
            action,
            description,
            statusCheckIcon,
            footer
        )
    }

    companion object {
        val BINDER: AddressVerificationChoiceBinder = AddressVerificationChoiceBinder()
    }
}

/**
 * File-private, so this copy and the one in the plain binder file are independent; the message
 * uses the resource name of the missing ID.
 */
private fun View.missingView(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
