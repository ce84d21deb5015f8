/*
 * Builds the view binding of the home address create-and-edit layout from its inflated root.
 * Seventeen child views are looked up by id in a fixed order: the name and company fields, the two
 * name error labels, the street, house number and posnno fields with their error labels, the
 * progress view, the billing and shipping switches, the save button, the scroll view and the
 * cancel button. Each lookup runs only after every earlier one succeeded. The first miss drops out
 * of the nesting and throws, naming that id. Only when all views exist is the root cast and the
 * binding constructed.
 */
package app.account

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.CreateEditHomeAddressFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * A stateless singleton whose invoke does all the work, so it can be passed wherever a (View) ->
 * binding function is expected.
 */
object CreateEditHomeAddressBinder : (View) -> CreateEditHomeAddressFragmentBinding {
    /**
     * ViewBindings.findChildViewById searches below the root rather than the root itself, and it
     * returns null instead of throwing when no view carries the id.
     */
    override fun invoke(view: View): CreateEditHomeAddressFragmentBinding {
        // id is reassigned before every lookup and never after a failure, so at the throw it still
        // holds the id that was not found.
        var id = R.id.addressbook_add_address_firstnamefield
        val addressAddAddressFirstnameField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
        if (addressAddAddressFirstnameField != null) {
            id = R.id.addressbook_add_address_lastnamefield
            val addressAddAddressLastnameField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
            if (addressAddAddressLastnameField != null) {
                id = R.id.addressbook_add_address_companyfield
                val addressAddAddressCompanyField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                if (addressAddAddressCompanyField != null) {
                    // Error labels are plain TextViews, looked up after all three text fields;
                    // there is no error label lookup for the company field.
                    id = R.id.addressbook_add_address_firstnamefield_error
                    val addressAddAddressFirstnameFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                    if (addressAddAddressFirstnameFieldError != null) {
                        id = R.id.addressbook_add_address_lastnamefield_error
                        val addressAddAddressLastnameFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                        if (addressAddAddressLastnameFieldError != null) {
                            // Worked case: if the layout lacks the street field but has the five
                            // views before it, the nesting stops here. id keeps
                            // R.id.addressbook_add_address_street_field, and the exception message
                            // ends with that resource's full name from getResourceName.
                            id = R.id.addressbook_add_address_street_field
                            val addressAddAddressStreetField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                            if (addressAddAddressStreetField != null) {
                                id = R.id.addressbook_add_address_houseno_field
                                val addressAddAddressHousenoField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                if (addressAddAddressHousenoField != null) {
                                    id = R.id.addressbook_add_address_posnno_field
                                    val addressAddAddressPosnnoField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                    if (addressAddAddressPosnnoField != null) {
                                        // The three address error labels follow the three address
                                        // fields, matching the earlier order of name fields and
                                        // then name error labels.
                                        id = R.id.addressbook_add_address_street_field_error
                                        val addressAddAddressStreetFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (addressAddAddressStreetFieldError != null) {
                                            id = R.id.addressbook_add_address_houseno_field_error
                                            val addressAddAddressHousenoFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (addressAddAddressHousenoFieldError != null) {
                                                id = R.id.addressbook_add_address_postno_field_error
                                                val addressAddAddressPostnoFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (addressAddAddressPostnoFieldError != null) {
                                                    // The progress view is resolved under the shared id
                                                    // progress_view, which the packstation binder also
                                                    // looks up.
                                                    id = R.id.progress_view
                                                    val progressView = ViewBindings.findChildViewById<LoungeProgressView>(view, id)
                                                    if (progressView != null) {
                                                        // Billing is checked before shipping, and both are
                                                        // required SwitchCompat views.
                                                        id = R.id.switch_primary_billing
                                                        val switchPrimaryBilling = ViewBindings.findChildViewById<SwitchCompat>(view, id)
                                                        if (switchPrimaryBilling != null) {
                                                            id = R.id.switch_primary_shipping
                                                            val switchPrimaryShipping = ViewBindings.findChildViewById<SwitchCompat>(view, id)
                                                            if (switchPrimaryShipping != null) {
                                                                id = R.id.togglebutton_save_address
                                                                val togglebuttonSaveAddress = ViewBindings.findChildViewById<LuxButton>(view, id)
                                                                if (togglebuttonSaveAddress != null) {
                                                                    // This scroll view is a child found by id; the root
                                                                    // itself is expected to be a ConstraintLayout, not
                                                                    // this view.
                                                                    id = R.id.scrollview
                                                                    val scrollview = ViewBindings.findChildViewById<ScrollView>(view, id)
                                                                    if (scrollview != null) {
                                                                        // Cancel is the last lookup, so when only it is
                                                                        // missing, every earlier view has already been found
                                                                        // and is discarded with the throw.
                                                                        id = R.id.togglebutton_cancel_address
                                                                        val togglebuttonCancelAddress = ViewBindings.findChildViewById<LuxButton>(view, id)
                                                                        if (togglebuttonCancelAddress != null) {
                                                                            // Arguments are positional and follow the lookup
                                                                            // order. Adding or moving a view means changing both
                                                                            // the lookup chain and this argument list, in step
                                                                            // with the binding constructor. The cast to
                                                                            // ConstraintLayout throws ClassCastException for any
                                                                            // other root type, and only after every lookup
                                                                            // passed.
                                                                            return CreateEditHomeAddressFragmentBinding(
                                                                                view as ConstraintLayout,
                                                                                addressAddAddressFirstnameField,
                                                                                addressAddAddressLastnameField,
                                                                                addressAddAddressCompanyField,
                                                                                addressAddAddressFirstnameFieldError,
                                                                                addressAddAddressLastnameFieldError,
                                                                                addressAddAddressStreetField,
                                                                                addressAddAddressHousenoField,
                                                                                addressAddAddressPosnnoField,
                                                                                addressAddAddressStreetFieldError,
                                                                                addressAddAddressHousenoFieldError,
                                                                                addressAddAddressPostnoFieldError,
                                                                                progressView,
                                                                                switchPrimaryBilling,
                                                                                switchPrimaryShipping,
                                                                                togglebuttonSaveAddress,
                                                                                scrollview,
                                                                                togglebuttonCancelAddress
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
        // Reached only when some lookup returned null; getResourceName turns the stored int id
        // into its readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
