/*
 * Holds the views of the home address form, each taken once from its generated binding. The
 * members the create and edit states share are exposed through ContentStateHolder, while the two
 * address-line fields and the default billing switch exist only on this class. Because
 * ContentStateHolder is sealed, every implementation has to be declared in this module and
 * package.
 */
package app.account

import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import de.fenrorel.lounge.databinding.FragmentShippingAddressHomeBinding as AddressEditBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.form.LuxTextFieldView
import de.fenrorel.lounge.ui.view.LoungeProgressView

internal class AddressEditViewHolder(binding: AddressEditBinding) : ContentStateHolder {
  /**
   * Each property is read from the binding when the holder is built, so it keeps the views of that
   * one inflated layout.
   */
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
   * Not part of ContentStateHolder, so code holding only the interface type must cast to
   * AddressEditViewHolder to reach these three views.
   */
  val addressOwnerAddressLineOne: LuxTextFieldView = binding.addressOwnerAddressLineOne
  val addressOwnerAddressLineTwo: LuxTextFieldView = binding.addressOwnerAddressLineTwo
  val defaultBillingAddressSwitch: SwitchCompat = binding.defaultBillingAddressSwitch
}

// Views of the create/edit address screen shared by its content states
sealed interface ContentStateHolder {
  /**
   * Every implementation must supply each of these views; the interface has no defaults.
   */
  val rootScrollView: ScrollView
  val addressOwnerTitleHeader: TextView
  val addressOwnerTitle: TextView
  val addressOwnerTitleError: TextView
  val addressOwnerFirstName: LuxTextFieldView
  val addressOwnerLastName: LuxTextFieldView
  val addressOwnerPostcode: LuxTextFieldView
  val addressOwnerCity: LuxTextFieldView
  val addressOwnerCountryHeader: TextView
  val addressOwnerCountry: TextView
  val defaultDeliveryAddressSwitch: SwitchCompat
  val saveAddressButton: LuxButton
  val deleteAddressButton: LuxButton
  val createEditAddressProgressBar: LoungeProgressView
}
