/*
 * Builds the view binding of the packstation address create-and-edit layout from its inflated
 * root. It resolves eighteen child views by id, each lookup nested inside the success of the one
 * before. Compared with the home address binder, it has no first and last name input fields, only
 * their error labels, and no billing switch. It adds the station and post number fields, the
 * station details text and a title. The first missing view ends the chain and is reported by
 * resource name in a NullPointerException; otherwise the root is cast and the binding built.
 */
package app.account

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.CreateEditPackstationAddressFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * Held as a single stateless object; invoke keeps all intermediate views in locals, so separate
 * calls share nothing.
 */
object CreateEditPackstationAddressBinder : (View) -> CreateEditPackstationAddressFragmentBinding {
    /**
     * Each findChildViewById call looks below the root, not at the root, and yields null instead
     * of throwing when the id is absent.
     */
    override fun invoke(view: View): CreateEditPackstationAddressFragmentBinding {
        // The chain starts at the company field. The id variable is updated before each lookup, so
        // it names the view being tried when a null ends the chain.
        var id = R.id.addressbook_add_address_companyfield
        val addressAddAddressCompanyField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
        if (addressAddAddressCompanyField != null) {
            // The name error labels are required even though this chain looks up no name input
            // fields.
            id = R.id.addressbook_add_address_firstnamefield_error
            val addressAddAddressFirstnameFieldError = ViewBindings.findChildViewById<TextView>(view, id)
            if (addressAddAddressFirstnameFieldError != null) {
                id = R.id.addressbook_add_address_lastnamefield_error
                val addressAddAddressLastnameFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                if (addressAddAddressLastnameFieldError != null) {
                    // The station field comes before street and house number, and the post number
                    // field comes before the posnno field.
                    id = R.id.addressbook_add_address_station_field
                    val addressAddAddressStationField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                    if (addressAddAddressStationField != null) {
                        id = R.id.addressbook_add_address_street_field
                        val addressAddAddressStreetField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                        if (addressAddAddressStreetField != null) {
                            id = R.id.addressbook_add_address_houseno_field
                            val addressAddAddressHousenoField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                            if (addressAddAddressHousenoField != null) {
                                id = R.id.addressbook_add_address_postnumber_field
                                val addressAddAddressPostnumberField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                if (addressAddAddressPostnumberField != null) {
                                    id = R.id.addressbook_add_address_posnno_field
                                    val addressAddAddressPosnnoField = ViewBindings.findChildViewById<LuxTextFieldView>(view, id)
                                    if (addressAddAddressPosnnoField != null) {
                                        // Error labels for street, house number and the postno id
                                        // are looked up only after all address input fields.
                                        id = R.id.addressbook_add_address_street_field_error
                                        val addressAddAddressStreetFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (addressAddAddressStreetFieldError != null) {
                                            id = R.id.addressbook_add_address_houseno_field_error
                                            val addressAddAddressHousenoFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (addressAddAddressHousenoFieldError != null) {
                                                id = R.id.addressbook_add_address_postno_field_error
                                                val addressAddAddressPostnoFieldError = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (addressAddAddressPostnoFieldError != null) {
                                                    // progress_view is the same id the home address
                                                    // binder resolves, typed here as LoungeProgressView
                                                    // as well.
                                                    id = R.id.progress_view
                                                    val progressView = ViewBindings.findChildViewById<LoungeProgressView>(view, id)
                                                    if (progressView != null) {
                                                        // Only the shipping switch is required here; a
                                                        // billing switch is neither looked up nor passed to
                                                        // the binding.
                                                        id = R.id.switch_primary_shipping
                                                        val switchPrimaryShipping = ViewBindings.findChildViewById<SwitchCompat>(view, id)
                                                        if (switchPrimaryShipping != null) {
                                                            id = R.id.togglebutton_save_address
                                                            val togglebuttonSaveAddress = ViewBindings.findChildViewById<LuxButton>(view, id)
                                                            if (togglebuttonSaveAddress != null) {
                                                                // Example: with every earlier view present but
                                                                // txt_station_details missing, this lookup returns
                                                                // null. The title, scroll view and cancel lookups
                                                                // never run, and the message names
                                                                // R.id.txt_station_details.
                                                                id = R.id.txt_station_details
                                                                val txtStationDetails = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (txtStationDetails != null) {
                                                                    // The title is a TextView the binding receives
                                                                    // directly, between the station details text and the
                                                                    // scroll view.
                                                                    id = R.id.txt_title
                                                                    val txtTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                                    if (txtTitle != null) {
                                                                        id = R.id.scrollview
                                                                        val scrollview = ViewBindings.findChildViewById<ScrollView>(view, id)
                                                                        if (scrollview != null) {
                                                                            // This is the last requirement before construction;
                                                                            // missing only this button still throws after
                                                                            // seventeen successful lookups.
                                                                            id = R.id.togglebutton_cancel_address
                                                                            val togglebuttonCancelAddress = ViewBindings.findChildViewById<LuxButton>(view, id)
                                                                            if (togglebuttonCancelAddress != null) {
                                                                                // The argument list matches the lookup order one for
                                                                                // one and is positional. Reordering either side
                                                                                // without the other would put views into the wrong
                                                                                // binding slots or fail to compile on a type
                                                                                // mismatch. The root cast to ConstraintLayout
                                                                                // happens only here and throws ClassCastException
                                                                                // for any other root type.
                                                                                return CreateEditPackstationAddressFragmentBinding(
                                                                                    view as ConstraintLayout,
                                                                                    addressAddAddressCompanyField,
                                                                                    addressAddAddressFirstnameFieldError,
                                                                                    addressAddAddressLastnameFieldError,
                                                                                    addressAddAddressStationField,
                                                                                    addressAddAddressStreetField,
                                                                                    addressAddAddressHousenoField,
                                                                                    addressAddAddressPostnumberField,
                                                                                    addressAddAddressPosnnoField,
                                                                                    addressAddAddressStreetFieldError,
                                                                                    addressAddAddressHousenoFieldError,
                                                                                    addressAddAddressPostnoFieldError,
                                                                                    progressView,
                                                                                    switchPrimaryShipping,
                                                                                    togglebuttonSaveAddress,
                                                                                    txtStationDetails,
                                                                                    txtTitle,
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
        }
        // All failed lookups end up here; getResourceName resolves the int id through the root
        // view's Resources for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
