package de.fenrorel.lounge.cart.data.model

import androidx.annotation.Keep
import y8.m_2
import y8.p_2

/**
 * Kept from shrinking; the JSON name appendBrandname ends in a lowercase n.
 */
@Keep
@p_2(generateAdapter = true)
data class CartEventOptions(
    @m_2(name = "shortenDelivery") val isShortenDelivery: Boolean? = null,
    @m_2(name = "appendBrandname") val appendBrandName: Boolean? = null,
    @m_2(name = "deliveryPromiseType") val deliveryPromiseType: String? = null
)
