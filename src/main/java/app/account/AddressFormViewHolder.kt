/*
 * Exposes the views of a packstation shipping-address form binding through the ContentStateHolder
 * interface, so code written against that interface can drive the shared owner, country,
 * default-switch, save, delete and progress views. Each property is read from the binding once, at
 * construction, and keeps that same view for the holder's life.
 */
package app.account

import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.lounge.databinding.FragmentShippingAddressPackstationBinding as AddressFormBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * Only the view references are stored, because the binding is a plain constructor parameter and is
 * not kept as a property.
 */
class AddressFormViewHolder(binding: AddressFormBinding) : ContentStateHolder {
    override val rootScrollView: ScrollView = binding.rootScrollView
    override val addressOwnerTitleHeader: TextView = binding.addressOwnerTitleHeader
    override val addressOwnerTitle: TextView = binding.addressOwnerTitle
    override val addressOwnerTitleError: TextView = binding.addressOwnerTitleError
    override val addressOwnerFirstName: LuxTextFieldView = binding.addressOwnerFirstName
    override val addressOwnerLastName: LuxTextFieldView = binding.addressOwnerLastName
    override val addressOwnerPostcode: LuxTextFieldView = binding.addressOwnerPostcode
    override val addressOwnerCity: LuxTextFieldView = binding.addressOwnerCity
    override val addressOwnerCountryHeader: TextView = binding.addressOwnerCountryHeader
    override val addressOwnerCountry: TextView = binding.addressOwnerCountry
    override val defaultDeliveryAddressSwitch: SwitchCompat = binding.defaultDeliveryAddressSwitch
    override val saveAddressButton: LuxButton = binding.saveAddressButton
    override val deleteAddressButton: LuxButton = binding.deleteAddressButton
    override val createEditAddressProgressBar: LoungeProgressView = binding.createEditAddressProgressBar
    /**
     * These four fields are not part of the interface, so only callers typed as this class can
     * reach the customer id, register, packstation and find controls.
     */
    val addressOwnerDhlCustomerId: LuxTextFieldView = binding.addressOwnerDhlCustomerId
    val registerAtDhlButton: TextView = binding.registerAtDhlButton
    val addressOwnerPackstation: LuxTextFieldView = binding.addressOwnerPackstation
    val findPackstationButton: TextView = binding.findPackstationButton
}
