package de.fenrorel.lounge.tracking.checkout

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A missing checkout object leaves checkout null.
 */
@JsonClass(generateAdapter = true)
@Keep
class Ecommerce(val checkout: CheckoutData? = null)
