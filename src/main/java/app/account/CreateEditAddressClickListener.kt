/*
 * Handles clicks on the address create/edit screen, where the constructor's action code chooses
 * one of three behaviours: 0 opens a gender picker, 1 saves, and any other value asks to delete.
 * The save path reads every form field from the fragment's binding and builds an
 * AddressDetailsUiModel. It then validates field by field and stops at the first error, which is
 * already shown on screen. Once the form is valid, a home address goes first to the customer API's
 * address validation endpoint, while a packstation address goes straight to the repository's
 * create or update call. Tracking events go out on the tracker's bus before any dialog or request,
 * so they fire even when the user later cancels or validation fails.
 */
package app.account

import android.view.View
import app.tracking.TrackingEvents
import account.address2.AddressDetailsUiModel
import account.address2.AccountBase as AddressTypeDetails
import account.address2.HomeAddress
import account.address2.PackstationAddress
import account.address2.ValidatedAddressInput
import account.address2.HomeAddress2 as ValidatedHomeAddress
import androidx.core.os.bundleOf
import app.customer.sync.DeleteShippingInfoEvent
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.ui.base2.GenderPickerDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingTier
import de.fenrorel.lounge.ui.account.CreateEditAddressPageFragment
import de.fenrorel.lounge.ui.account.model.AddressType
import de.fenrorel.lounge.useraccount.data.AddressValidationParams
import de.fenrorel.lounge.useraccount.data.AddressValidationResponse
import io.reactivex.Single
import app.text.formatString as formatMessage
import app.lux.textfield.text

/**
 * One instance is built per button. The fragment supplies all the state (binding, presenter,
 * tracker, selected gender and country), and nothing is kept here between clicks.
 */
class CreateEditAddressClickListener(
    val fragment: CreateEditAddressPageFragment,
    action: Int
) : View.OnClickListener {

    /**
     * Action code fixed at construction: 0 is the gender picker, 1 is save, and every other value
     * falls through to delete.
     */
    val action = action

    override fun onClick(view: View?) {
        if (action != 0) {
            if (action != 1) {
                // region delete address button
                val tracker = fragment.tracker
                // The fragment's isHomeAddressType flag picks the type; its screen name becomes
                // the event label and its toString becomes the component value.
                val addressType = if (fragment.isHomeAddressType) AddressType.Home else AddressType.Packstation
                val componentLabel = TrackingEvents.addressScreenName(addressType)
                val gtmEvent = GtmBundleEvent(
                    "settings_addresses_deleteAddress|settings|addresses|Event - Addresses",
                    componentLabel,
                    bundleOf("component" to addressType.toString())
                )
                val trackingBus = tracker.trackingBus
                trackingBus.dispatch(gtmEvent)
                // Both events are sent before the confirmation dialog appears, so a delete is
                // tracked even if the user then cancels.
                trackingBus.dispatch(DeleteShippingInfoEvent.INSTANCE)
                val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setTitle(2131951750)
                // Only the positive button acts, through DialogClickListener with code 0; the null
                // negative listener just dismisses the dialog.
                dialog.setPositiveButton(2131952079, DialogClickListener(0, fragment))
                dialog.setNegativeButton(2131952072, null)
                dialog.create().show()
                // endregion
                return
            } else {
                // region update or create address button
                val tracker = fragment.tracker
                val addressType = if (fragment.isHomeAddressType) AddressType.Home else AddressType.Packstation
                val componentLabel = TrackingEvents.addressScreenName(addressType)
                val gtmEvent = GtmBundleEvent(
                    "settings_address_save|settings|addresses|Event - Addresses",
                    componentLabel,
                    bundleOf("component" to addressType.toString())
                )
                val trackingBus = tracker.trackingBus
                trackingBus.dispatch(gtmEvent)
                // Exhaustive mapping from address type to shipping tier for the GA event.
                val shippingTier = when (addressType) {
                    AddressType.Home -> ShippingTier.HOME
                    AddressType.Packstation -> ShippingTier.PACKSTATION
                }
                trackingBus.dispatch(GaEvent(ScreenNames.ADDRESS, shippingTier, null, null))

                val presenter = fragment.presenter
                val binding = fragment.binding
                val selectedGender = fragment.selectedGender
                val firstName = binding.addressOwnerFirstName.text
                val lastName = binding.addressOwnerLastName.text
                // Only the postcode is trimmed, so " 10115 " is checked as "10115", while the
                // names and city keep any surrounding spaces.
                val postcode = binding.addressOwnerPostcode.text?.trim()
                val city = binding.addressOwnerCity.text
                // The country name is null when no selection is stored, while the country code
                // always comes from the fragment.
                val selectedCountryName =
                    fragment.countryStorage.readSelectedCountry()?.getLocalizedCountryName(fragment.currentCountryCode)
                val selectedCountryCode = fragment.currentCountryCode
                val defaultBillingAddressChecked =
                    (binding as? AddressEditViewHolder)?.defaultBillingAddressSwitch?.isChecked ?: false
                val defaultDeliveryAddressChecked = binding.defaultDeliveryAddressSwitch.isChecked
                // The holder type decides the address kind: the edit holder gives a home address
                // built from its two address lines, and the form holder gives a packstation
                // address built from customer id and station.
                val typeDetails: AddressTypeDetails = when (binding) {
                    is AddressEditViewHolder -> HomeAddress(
                        binding.addressOwnerAddressLineOne.text,
                        binding.addressOwnerAddressLineTwo.text
                    )
                    is AddressFormViewHolder -> PackstationAddress(
                        binding.addressOwnerDhlCustomerId.text,
                        binding.addressOwnerPackstation.text
                    )
                }
                val addressForm = AddressDetailsUiModel(
                    null,
                    selectedGender,
                    firstName,
                    lastName,
                    postcode,
                    city,
                    selectedCountryName,
                    selectedCountryCode,
                    defaultBillingAddressChecked,
                    defaultDeliveryAddressChecked,
                    typeDetails
                )
                // Read before validation; its id later decides whether a packstation address is
                // updated or created, and it is passed along for home addresses.
                val addressDetails = fragment.addressDetails

                // Checks the form field by field; null as soon as one field shows an error
                val validatedInput: ValidatedAddressInput? = run validation@{
                    // validateField gets the value, a message resource and a callback that shows
                    // the message; a false result means the error is already on screen.
                    if (!AddressEditPresenter.validateField(presenter, firstName, 2131951762) { fragment.showFieldError(fragment.binding.addressOwnerFirstName, it) }) {
                        return@validation null
                    }
                    // The name must start with a letter from the listed set, may have one
                    // apostrophe next, then any mix of those letters, spaces and hyphens; matches
                    // needs the whole string, so O'Neil and Anne-Marie pass while -Anne or Anne2
                    // fail.
                    if (!Regex("(^[a-zA-Z\u00e0\u00c0\u00e2\u00c2\u00e4\u00c4\u00e1\u00c1\u00e9\u00c9\u00e8\u00c8\u00ea\u00ca\u00eb\u00cb\u00ec\u00cc\u00ee\u00ce\u00ef\u00cf\u00f2\u00d2\u00f4\u00d4\u00f6\u00d6\u00f9\u00d9\u00fb\u00db\u00fc\u00dc\u00e7\u00c7\u00f1\u0153\u0152\u00e6\u00c6\u00c5\u00e5\u00d6\u00f6\u00d8\u00f8\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u00d3\u00f3\u015a\u015b\u0179\u017a\u017b\u017c\u010d\u010c\u010f\u010e\u011b\u011a\u00ed\u00cd\u0148\u0147\u0159\u0158\u0161\u0160\u0165\u0164\u00fa\u00da\u016f\u016e\u00fd\u00dd\u017e\u017d]'?[- a-zA-Z\u00e0\u00c0\u00e2\u00c2\u00e4\u00c4\u00e1\u00c1\u00e9\u00c9\u00e8\u00c8\u00ea\u00ca\u00eb\u00cb\u00ec\u00cc\u00ee\u00ce\u00ef\u00cf\u00f2\u00d2\u00f4\u00d4\u00f6\u00d6\u00f9\u00d9\u00fb\u00db\u00fc\u00dc\u00e7\u00c7\u00f1\u0153\u0152\u00e6\u00c6\u00c5\u00e5\u00d6\u00f6\u00d8\u00f8\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u00d3\u00f3\u015a\u015b\u0179\u017a\u017b\u017c\u010d\u010c\u010f\u010e\u011b\u011a\u00ed\u00cd\u0148\u0147\u0159\u0158\u0161\u0160\u0165\u0164\u00fa\u00da\u016f\u016e\u00fd\u00dd\u017e\u017d]*\$)").matches(firstName!!)) {
                        val pageFragment = presenter.view as CreateEditAddressPageFragment
                        val message = presenter.resourceProvider.getString(2131951761)
                        pageFragment.showFieldError(pageFragment.binding.addressOwnerFirstName, message)
                        return@validation null
                    }
                    // The last name gets the same required check and pattern as the first name,
                    // with errors shown on its own field.
                    if (!AddressEditPresenter.validateField(presenter, lastName, 2131951762) { fragment.showFieldError(fragment.binding.addressOwnerLastName, it) }) {
                        return@validation null
                    }
                    if (!Regex("(^[a-zA-Z\u00e0\u00c0\u00e2\u00c2\u00e4\u00c4\u00e1\u00c1\u00e9\u00c9\u00e8\u00c8\u00ea\u00ca\u00eb\u00cb\u00ec\u00cc\u00ee\u00ce\u00ef\u00cf\u00f2\u00d2\u00f4\u00d4\u00f6\u00d6\u00f9\u00d9\u00fb\u00db\u00fc\u00dc\u00e7\u00c7\u00f1\u0153\u0152\u00e6\u00c6\u00c5\u00e5\u00d6\u00f6\u00d8\u00f8\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u00d3\u00f3\u015a\u015b\u0179\u017a\u017b\u017c\u010d\u010c\u010f\u010e\u011b\u011a\u00ed\u00cd\u0148\u0147\u0159\u0158\u0161\u0160\u0165\u0164\u00fa\u00da\u016f\u016e\u00fd\u00dd\u017e\u017d]'?[- a-zA-Z\u00e0\u00c0\u00e2\u00c2\u00e4\u00c4\u00e1\u00c1\u00e9\u00c9\u00e8\u00c8\u00ea\u00ca\u00eb\u00cb\u00ec\u00cc\u00ee\u00ce\u00ef\u00cf\u00f2\u00d2\u00f4\u00d4\u00f6\u00d6\u00f9\u00d9\u00fb\u00db\u00fc\u00dc\u00e7\u00c7\u00f1\u0153\u0152\u00e6\u00c6\u00c5\u00e5\u00d6\u00f6\u00d8\u00f8\u0104\u0105\u0106\u0107\u0118\u0119\u0141\u0142\u0143\u0144\u00d3\u00f3\u015a\u015b\u0179\u017a\u017b\u017c\u010d\u010c\u010f\u010e\u011b\u011a\u00ed\u00cd\u0148\u0147\u0159\u0158\u0161\u0160\u0165\u0164\u00fa\u00da\u016f\u016e\u00fd\u00dd\u017e\u017d]*\$)").matches(lastName!!)) {
                        val pageFragment = presenter.view as CreateEditAddressPageFragment
                        val message = presenter.resourceProvider.getString(2131951761)
                        pageFragment.showFieldError(pageFragment.binding.addressOwnerLastName, message)
                        return@validation null
                    }
                    // Type-specific checks run before postcode and city, so an address-line or
                    // packstation error is shown first.
                    when (typeDetails) {
                        is HomeAddress -> {
                            // The error can only be shown when the binding is the home holder;
                            // otherwise the failure still returns null without a visible message.
                            if (!AddressEditPresenter.validateField(presenter, typeDetails.street, 2131951765) { error -> (fragment.binding as? AddressEditViewHolder)?.let { fragment.showFieldError(it.addressOwnerAddressLineOne, error) } }) {
                                return@validation null
                            }
                            // A null second line counts as empty. Up to 20 characters pass,
                            // matching the limit the message shows.
                            if ((typeDetails.additional ?: "").length > 20) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = formatMessage(presenter.resourceProvider.getString(2131951760), 20.toString())
                                (pageFragment.binding as? AddressEditViewHolder)?.let {
                                    pageFragment.showFieldError(it.addressOwnerAddressLineTwo, message)
                                }
                                return@validation null
                            }
                        }
                        is PackstationAddress -> {
                            // matches needs the whole value to be digits, so "12a" fails.
                            val digitsRegex = Regex("[0-9]+")
                            val customerId = typeDetails.customerId
                            // Blank and null share one message, and the digits check runs only
                            // after this.
                            if (customerId.isNullOrBlank()) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = presenter.resourceProvider.getString(2131951759)
                                (pageFragment.binding as? AddressFormViewHolder)?.let {
                                    pageFragment.showFieldError(it.addressOwnerDhlCustomerId, message)
                                }
                                return@validation null
                            }
                            if (!digitsRegex.matches(customerId)) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = presenter.resourceProvider.getString(2131951674)
                                (pageFragment.binding as? AddressFormViewHolder)?.let {
                                    pageFragment.showFieldError(it.addressOwnerDhlCustomerId, message)
                                }
                                return@validation null
                            }
                            // Station checks go blank, then length, then digits, so "abcd" gets
                            // the length message rather than the digits one, while "123" passes
                            // all three.
                            val packstationNumber = typeDetails.stationName
                            if (packstationNumber.isNullOrBlank()) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = presenter.resourceProvider.getString(2131951764)
                                // Packstation number errors go through showPackstationError rather
                                // than showFieldError on a text field.
                                pageFragment.showPackstationError(message)
                                return@validation null
                            }
                            if (packstationNumber.length > 3) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = presenter.resourceProvider.getString(2131951763)
                                pageFragment.showPackstationError(message)
                                return@validation null
                            }
                            if (!digitsRegex.matches(packstationNumber)) {
                                val pageFragment = presenter.view as CreateEditAddressPageFragment
                                val message = presenter.resourceProvider.getString(2131951674)
                                pageFragment.showPackstationError(message)
                                return@validation null
                            }
                        }
                    }
                    // Presence is checked before the country pattern, so an empty postcode gets
                    // its own message.
                    if (postcode.isNullOrBlank()) {
                        val pageFragment = presenter.view as CreateEditAddressPageFragment
                        val message = presenter.resourceProvider.getString(2131951767)
                        pageFragment.showFieldError(pageFragment.binding.addressOwnerPostcode, message)
                        return@validation null
                    }
                    val postcodeMatches = try {
                        // The app domain and the selected country code select the country's
                        // pattern, which must match the whole trimmed postcode.
                        val domain = presenter.appDomainStorage.getAppDomain()!!
                        val postCodePattern = Country.find(domain, selectedCountryCode).postCodePattern
                        Regex(postCodePattern).matches(postcode)
                    } catch (e: Throwable) {
                        val pageFragment = presenter.view as CreateEditAddressPageFragment
                        val message = presenter.errorMessageMapper.errorMessage(e)
                        pageFragment.showMessage(message)
                        presenter.watchdog.error("postcode validation", e)
                        false
                    }
                    if (!postcodeMatches) {
                        val pageFragment = presenter.view as CreateEditAddressPageFragment
                        val message = presenter.resourceProvider.getString(2131951766)
                        pageFragment.showFieldError(pageFragment.binding.addressOwnerPostcode, message)
                        return@validation null
                    }
                    // Only a valid city leads to building the request; if building throws, the
                    // error is logged and shown, and the block ends with null like any other
                    // failure.
                    if (AddressEditPresenter.validateField(presenter, addressForm.city, 2131951758) { fragment.showFieldError(fragment.binding.addressOwnerCity, it) }) {
                        try {
                            return@validation AddressEditPresenter.buildAddressRequest(addressForm)
                        } catch (e: Throwable) {
                            presenter.watchdog.error(e)
                            val pageFragment = presenter.view as CreateEditAddressPageFragment
                            val message = presenter.errorMessageMapper.errorMessage(e)
                            pageFragment.showMessage(message)
                        }
                    }
                    null
                }

                // A null result means an error is already visible, so nothing is sent.
                if (validatedInput != null) {
                    val addressRepository = presenter.appRepository
                    // The branch depends on the form's type, not on the validated input, and it
                    // decides which backend path runs.
                    when (typeDetails) {
                        is HomeAddress -> {
                            val addressId = addressDetails?.id
                            val validatedType = validatedInput.additional
                            // A request is sent only when the validated input carries a home
                            // address, and the submit state is set before the call.
                            if (validatedType is ValidatedHomeAddress) {
                                (presenter.view as CreateEditAddressPageFragment).setSubmitVisible(true)
                                val params = AddressValidationParams(
                                    street = validatedType.street,
                                    zip = validatedInput.postCode,
                                    city = validatedInput.city,
                                    countryCode = validatedInput.countryCode
                                )
                                // The endpoint is the customer URL with /addresses/validate
                                // appended, tagged with the VALIDATE_ADDRESS trace op; the data
                                // coordinator maps errors before they reach the presenter.
                                val validationRequest: Single<AddressValidationResponse> =
                                    addressRepository.customerApi().validateAddress(
                                        addressRepository.customerUrl() + "/addresses/validate",
                                        params,
                                        CustomerTraceOp.VALIDATE_ADDRESS
                                    )
                                val dataCoordinator = presenter.dataCoordinator
                                // The presenter gets the response together with the validated
                                // input and the existing id, which is null for a new address.
                                presenter.subscribeSingle(
                                    validationRequest.onErrorResumeNext(dataCoordinator::mapError),
                                    { response -> presenter.onAddressValidated(response, validatedInput, addressId) },
                                    presenter::onValidationError
                                )
                            }
                        }
                        is PackstationAddress -> {
                            val params = validatedInput.addressRequestParams
                            val addressId = addressDetails?.id
                            (presenter.view as CreateEditAddressPageFragment).setSubmitVisible(true)
                            // The default-delivery flag comes from the validated input; the
                            // boolean passed before it is false on both calls.
                            val asDefault = validatedInput.isDefaultDeliveryAddress
                            presenter.subscribeCompletable(
                                if (addressId != null) {
                                    addressRepository.updateAddress(addressId, params, false, asDefault)
                                } else {
                                    addressRepository.createAddress(params, false, asDefault)
                                },
                                presenter::onSaveRequestSuccess,
                                presenter::onSaveRequestError
                            )
                        }
                    }
                }
                // Runs on every save click, whether validation passed or failed.
                fragment.keyboardUtil.hideSoftKeyboard(fragment.view)
                // endregion
            }
        } else {
            // region gender picker
            val isHomeAddressType = fragment.isHomeAddressType
            // The picker is told the address type, made cancelable and shown under the tag
            // tag_gender on the parent fragment manager.
            val genderPicker = GenderPickerDialogFragment()
            genderPicker.isHomeAddress = isHomeAddressType
            genderPicker.isCancelable = true
            genderPicker.show(
                fragment.parentFragmentManager,
                "tag_gender"
            )
            // endregion
        }
    }
}
