package de.fenrorel.lounge.cart.data.model

import y8.m_2
import y8.p_2

/**
 * The tracking property travels under the JSON name recoTrackingString.
 */
@p_2(generateAdapter = true)
class AddToCartRequestParams(
    val simpleSku: String?,
    val configSku: String?,
    val campaignIdentifier: String?,
    val quantity: Int = 1,
    val ignoreExceptionCodes: IntArray?,
    @m_2(name = "recoTrackingString") val recoTrackingParam: String?
)
