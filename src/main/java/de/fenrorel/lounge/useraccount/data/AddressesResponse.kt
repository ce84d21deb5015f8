/*
 * Carries a list of addresses plus default billing and shipping entries, all nullable;
 * defaultDeliveryAddress is read from the default_shipping_address key.
 */
package de.fenrorel.lounge.useraccount.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AddressesResponse(
    val addresses: List<AddressResponse>?,
    @field:Json(name = "default_billing_address")
    val defaultBillingAddress: AddressResponse?,
    @field:Json(name = "default_shipping_address")
    val defaultDeliveryAddress: AddressResponse?
)
