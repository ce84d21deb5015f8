/*
 * Builds the personal details edit binding from its inflated root. Seventeen views are looked up
 * by id in a fixed nested order: the fashion preference text, radio group and buttons first, then
 * the toolbar, name and phone fields, progress view, save button and error text. Three of them,
 * the toolbar, the shadow view and the scroll view, are only checked for presence and then
 * dropped, so the binding gets the root plus fourteen views. The first missing id ends the chain
 * with a NullPointerException that names it.
 */
package app.account

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.PersonalDetailsEditFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * A stateless singleton usable as a (View) -> PersonalDetailsEditFragmentBinding function.
 */
object PersonalDetailsEditBinder : (View) -> PersonalDetailsEditFragmentBinding {
    override fun invoke(view: View): PersonalDetailsEditFragmentBinding {
        // id tracks the lookup in progress, so the final throw can report whichever view was
        // missing.
        var id = R.id.details_private_fashion_preference
        val detailsPrivateFashionPreference = ViewBindings.findChildViewById<TextView>(view, id)
        if (detailsPrivateFashionPreference != null) {
            id = R.id.details_private_fashion_radiogroup
            // This group contains the buttons whose ids, details_womens_button and
            // details_mens_button, FashionPreferenceListener maps to preferences.
            val fashionPreferenceGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
            if (fashionPreferenceGroup != null) {
                // arrow is a required ImageView, looked up between the group and its buttons.
                id = R.id.arrow
                val arrow = ViewBindings.findChildViewById<ImageView>(view, id)
                if (arrow != null) {
                    id = R.id.details_mens_button
                    val detailsMensButton = ViewBindings.findChildViewById<RadioButton>(view, id)
                    if (detailsMensButton != null) {
                        // The no-preference button is required and bound, though
                        // FashionPreferenceListener treats its id like any other unmatched id.
                        id = R.id.details_no_preference_button
                        val detailsNoPreferenceButton = ViewBindings.findChildViewById<RadioButton>(view, id)
                        if (detailsNoPreferenceButton != null) {
                            id = R.id.details_page_toolbar
                            // The toolbar must exist, but its reference is discarded; the binding
                            // constructor receives no toolbar.
                            if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                                id = R.id.personalinfo_profile_first_name
                                val personalinfoProfileFirstName = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                if (personalinfoProfileFirstName != null) {
                                    id = R.id.personalinfo_profile_last_name
                                    val personalinfoProfileLastName = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                    if (personalinfoProfileLastName != null) {
                                        id = R.id.personalinfo_profile_phone
                                        // The phone field is a plain EditText rather than a
                                        // LuxTextFieldView, and its label is a separate required
                                        // TextView.
                                        val personalinfoProfilePhone = ViewBindings.findChildViewById<EditText>(view, id)
                                        if (personalinfoProfilePhone != null) {
                                            id = R.id.personalinfo_profile_phone_label
                                            val personalinfoProfilePhoneLabel = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (personalinfoProfilePhoneLabel != null) {
                                                // This layout's progress view uses
                                                // personalinfo_progress_view, not the progress_view
                                                // id of the address binders.
                                                id = R.id.personalinfo_progress_view
                                                val progressView = ViewBindings.findChildViewById<LoungeProgressView>(view, id)
                                                if (progressView != null) {
                                                    id = R.id.save_button
                                                    val saveButton = ViewBindings.findChildViewById<LuxButton>(view, id)
                                                    if (saveButton != null) {
                                                        id = R.id.serverError_text
                                                        val serverErrorText = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (serverErrorText != null) {
                                                            id = R.id.details_shadow
                                                            // details_shadow only needs to exist as some View;
                                                            // like the toolbar, it is not passed on.
                                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                                id = R.id.toolbar_dynamic_content
                                                                val toolbarDynamicContent = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                                if (toolbarDynamicContent != null) {
                                                                    id = R.id.scrollview
                                                                    // The scroll view is checked but not bound, unlike
                                                                    // the address binders, which pass their scroll view
                                                                    // on.
                                                                    if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                                                                        // The womens button comes last in the chain, after
                                                                        // the other two radio buttons. Example: a layout
                                                                        // missing only this button passes sixteen lookups
                                                                        // and then throws, naming
                                                                        // R.id.details_womens_button.
                                                                        id = R.id.details_womens_button
                                                                        val detailsWomensButton = ViewBindings.findChildViewById<RadioButton>(view, id)
                                                                        if (detailsWomensButton != null) {
                                                                            // Positional arguments follow the lookup order,
                                                                            // minus the three presence-only views; the womens
                                                                            // button ends the list as it ends the lookups. The
                                                                            // root must be a ConstraintLayout or the cast
                                                                            // throws.
                                                                            return PersonalDetailsEditFragmentBinding(
                                                                                view as ConstraintLayout,
                                                                                detailsPrivateFashionPreference,
                                                                                fashionPreferenceGroup,
                                                                                arrow,
                                                                                detailsMensButton,
                                                                                detailsNoPreferenceButton,
                                                                                personalinfoProfileFirstName,
                                                                                personalinfoProfileLastName,
                                                                                personalinfoProfilePhone,
                                                                                personalinfoProfilePhoneLabel,
                                                                                progressView,
                                                                                saveButton,
                                                                                serverErrorText,
                                                                                toolbarDynamicContent,
                                                                                detailsWomensButton
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name of the id stored
        // just before that lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
