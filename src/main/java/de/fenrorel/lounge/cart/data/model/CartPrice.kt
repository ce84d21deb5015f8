package de.fenrorel.lounge.cart.data.model

import y8.m_2
import y8.p_2

/**
 * Only discountPercentage has a default, so it alone takes a mask bit in the adapter.
 */
@p_2(generateAdapter = true)
data class CartPrice(
    @m_2(name = "grossRetailPrice") val salePrice: Int,

    @m_2(name = "suggestedRetailPrice") val originalPrice: Int,

    @m_2(name = "discountPercent") val discountPercentage: Int? = null
)
