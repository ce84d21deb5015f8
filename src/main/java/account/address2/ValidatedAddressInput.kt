/*
 * Holds the values of a validated address form and turns them into the request params used to save
 * the address. The addressRequestParams getter picks the params by the kind of additional: a
 * street gives generic params with a has-digit flag, and a packstation gives pickup-point params
 * with its customer id and station name.
 */
package account.address2

import android.os.Parcelable
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.useraccount.data.AddressRequestParams
import de.fenrorel.lounge.useraccount.data.GenericAddressRequestParams
import de.fenrorel.lounge.useraccount.data.PackstationPickupPointParams
import de.fenrorel.lounge.useraccount.data.PickupPointAddressRequestParams
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle. Only constructor properties are written to the parcel.
 */
@Parcelize
data class ValidatedAddressInput(
    val gender: UserGender,
    val firstName: String,
    val lastName: String,
    val city: String,
    val postCode: String,
    val country: String,
    val countryCode: String,
    val isDefaultBillingAddress: Boolean,
    val isDefaultDeliveryAddress: Boolean,
    val additional: AdditionalInfo
) : Parcelable {

    /**
     * Computed on each read rather than stored, so it is never parceled. The when has no else
     * because AdditionalInfo is sealed, so a new subclass will not compile until it is handled
     * here.
     */
    val addressRequestParams: AddressRequestParams
        get() = when (additional) {
            is HomeAddress2 -> {
                val street = additional.street
                // The arguments are positional, so their order must match the constructor. For
                // example, the street "Main St 5" gives true and "Main St" gives false.
                GenericAddressRequestParams(
                    firstName,
                    lastName,
                    city,
                    postCode,
                    countryCode,
                    // true when the street contains a digit
                    street.matches(Regex(".*\\d+.*")),
                    gender,
                    street,
                    additional.additional
                )
            }

            is PackstationAddress2 ->
                PickupPointAddressRequestParams(
                    firstName,
                    lastName,
                    city,
                    postCode,
                    countryCode,
                    gender,
                    PackstationPickupPointParams(
                        additional.customerId,
                        additional.stationName
                    )
                )
        }
}
