/*
 * Turns an already inflated root view into the multiple-size selection screen's binding. Each
 * required child is looked up by id in a fixed sequence, and the first one absent stops the call
 * with a NullPointerException carrying that id's resource name. Only after all checks pass does it
 * hand the same root to the generated binding's bind method, so that method is never reached with
 * an incomplete layout.
 */
package app.cart.multisize

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.MultipleSizeSelectionFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton

/**
 * Being an object that implements the function type, its single instance can be passed wherever a
 * function from View to this binding is expected, and it keeps no state between calls.
 */
object MultipleSizeSelectionBindingFactory : (View) -> MultipleSizeSelectionFragmentBinding {
    /**
     * Every view below must be found, or NullPointerException names the first missing one.
     */
    override fun invoke(rootView: View): MultipleSizeSelectionFragmentBinding {
        // Local names can differ from the ids they check, as here with R.id.addBothSizesButton;
        // the error message reports the id's resource name, not the local name.
        val addBothSizesLuxButton =
            ViewBindings.findChildViewById<LuxButton>(rootView, R.id.addBothSizesButton)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.addBothSizesButton)}")
        val addSizeQuestionTextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.addSizeQuestionTextView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.addSizeQuestionTextView)}")
        // Despite its id, this view is requested as a CheckBox, as is the change-size one below.
        val addSizeRadioButton =
            ViewBindings.findChildViewById<CheckBox>(rootView, R.id.addSizeRadioButton)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.addSizeRadioButton)}")
        val addSizeTextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.addSizeTextView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.addSizeTextView)}")
        val changeSizeRadioButton =
            ViewBindings.findChildViewById<CheckBox>(rootView, R.id.changeSizeRadioButton)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.changeSizeRadioButton)}")
        val changeSizeTextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.changeSizeTextView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.changeSizeTextView)}")
        val crossSellingShopTheLookImageView =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.crossSellingShopTheLookImageView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.crossSellingShopTheLookImageView)}")
        val messageTextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.messageTextView)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.messageTextView)}")
        // The toolbar and tracking views are required but not kept in the binding
        val toolbar =
            ViewBindings.findChildViewById<Toolbar>(rootView, R.id.multipleSizeSelectionToolbar)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.multipleSizeSelectionToolbar)}")
        // Requested as plain View, so only the presence of R.id.tracking is checked, whatever its
        // class.
        val tracking =
            ViewBindings.findChildViewById<View>(rootView, R.id.tracking)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tracking)}")

        // Every view looked up above is there: the layout's binding takes its views from the same
        // root.
        return MultipleSizeSelectionFragmentBinding.bind(rootView)
    }
}
