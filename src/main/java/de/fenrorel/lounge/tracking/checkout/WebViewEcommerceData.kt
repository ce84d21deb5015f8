/*
 * The outermost holder, whose optional ecommerce field leads to checkout and then to products.
 */
package de.fenrorel.lounge.tracking.checkout

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class WebViewEcommerceData(val ecommerce: Ecommerce? = null)
