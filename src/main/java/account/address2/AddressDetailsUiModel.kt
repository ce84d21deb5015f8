/*
 * Parcelable details of one address: nullable per-address fields, two default-address flags, and
 * an AccountBase payload holding the type-specific fields.
 */
package account.address2

import android.os.Parcelable
import de.fenrorel.lounge.customer.data.UserGender
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property, including additional, must be a
 * parcelable type.
 */
@Parcelize
data class AddressDetailsUiModel(
    val id: String?,
    val gender: UserGender?,
    val firstName: String?,
    val lastName: String?,
    val postCode: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val isDefaultBillingAddress: Boolean,
    val isDefaultDeliveryAddress: Boolean,
    val additional: AccountBase
) : Parcelable
