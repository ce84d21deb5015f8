/*
 * Saves an address after it has been verified. An address that is not a HomeAddress2 is reported
 * to the watchdog and dropped. The code can swap in the checker's normalized city, zip and street,
 * then sends two tracking events chosen by the check status. Finally it updates or creates the
 * address through the repository and hands the result to UiHelpers.awaitCallback. Tracking is
 * dispatched before the save call is made.
 */
package app.account.ui

import account.address2.HomeAddress2
import account.address2.ValidatedAddressInfo
import account.address2.ValidatedAddressInput
import app.customer.sync.GaEvent
import app.security.UiHelpers
import app.tracking.TrackingEvents
import app.tracking5.GtmBundleEvent
import com.google.firebase.messaging.s_2
import app.helpers.AppRepository
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.SaveShippingInfoContentId
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingInfoElement
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus

/**
 * dependencies holds the check's helpers: a_3 the account repository, b the screen tracker,
 * c the dispatchers, d the watchdog (Hilt_AddressVerificationFragment fills them).
 *
 * Saves a checked home address, updating it when addressId is given and creating it otherwise.
 */
class AddressSaveCoroutine(
    private val address: ValidatedAddressInput,
    private val dependencies: s_2,
    private val useSuggestion: Boolean,
    private val checkResult: ValidatedAddressInfo,
    private val addressId: String?
) {

    suspend fun save() {
        val addressOrWatchdogError = address.additional
        // If the check fails, nothing is tracked and nothing is saved.
        if (addressOrWatchdogError !is HomeAddress2) {
            (dependencies.d as Watchdog).error("Address verification is only available for HomeAddress")
            return
        }
        // The suggestion is used only when the user picked it and the checker returned NORMALIZED.
        // For example, useSuggestion true with any other status keeps the typed address.
        val resolvedAddress = if (useSuggestion &&
            checkResult.addressCheckStatus == AddressCheckStatus.NORMALIZED
        ) {
            // Gender, names, country and default flags come from the user's input. Only city, zip
            // and street come from the check result, with a missing value turned into empty text,
            // and the extra HomeAddress2 detail is kept from the input.
            ValidatedAddressInput(
                gender = address.gender,
                firstName = address.firstName,
                lastName = address.lastName,
                city = checkResult.city ?: "",
                postCode = checkResult.zip ?: "",
                country = address.country,
                countryCode = address.countryCode,
                isDefaultBillingAddress = address.isDefaultBillingAddress,
                isDefaultDeliveryAddress = address.isDefaultDeliveryAddress,
                additional = HomeAddress2(
                    street = checkResult.street ?: "",
                    additional = addressOrWatchdogError.additional
                )
            )
        } else address

        // The request params follow resolvedAddress, while the default flags and the tracking tier
        // below are read from the original address.
        val addressRequestParams = resolvedAddress.addressRequestParams

        // NORMALIZED means a suggestion was offered, so its events record whether the suggested or
        // typed address was saved. Every other status is tracked as a plain confirmation with
        // USER_INPUT.
        when (checkResult.addressCheckStatus) {
            AddressCheckStatus.NORMALIZED -> {
                (dependencies.b as TrackingEvents).trackingBus.dispatch(
                    GtmBundleEvent(
                        "settings_address_suggestionSave|settings|addresses|Event - Addresses",
                        "app.screen.account.addressConfirm", null
                    )
                )
                (dependencies.b as TrackingEvents).trackingBus.dispatch(
                    GaEvent(
                        ScreenNames.ADDRESS_SUGGESTION,
                        TrackingEvents.shippingTier(address.additional),
                        ShippingInfoElement.SUGGESTION,
                        if (useSuggestion) SaveShippingInfoContentId.SUGGESTED_ADDRESS
                        else SaveShippingInfoContentId.USER_INPUT
                    )
                )
            }
            else -> {
                (dependencies.b as TrackingEvents).trackingBus.dispatch(
                    GtmBundleEvent(
                        "settings_address_confirmSave|settings|addresses|Event - Addresses",
                        "app.screen.account.addressConfirm", null
                    )
                )
                (dependencies.b as TrackingEvents).trackingBus.dispatch(
                    GaEvent(
                        ScreenNames.ADDRESS_SUGGESTION,
                        TrackingEvents.shippingTier(address.additional),
                        ShippingInfoElement.CONFIRMATION,
                        SaveShippingInfoContentId.USER_INPUT
                    )
                )
            }
        }

        // A non-null addressId edits that existing address, while null creates a new one with the
        // same params and default flags.
        val saveFuture = if (addressId != null) {
            (dependencies.a_3 as AppRepository).updateAddress(
                addressId, addressRequestParams,
                address.isDefaultBillingAddress,
                address.isDefaultDeliveryAddress
            )
        } else {
            (dependencies.a_3 as AppRepository).createAddress(
                addressRequestParams,
                address.isDefaultBillingAddress,
                address.isDefaultDeliveryAddress
            )
        }
        UiHelpers.awaitCallback(saveFuture)
    }
}
