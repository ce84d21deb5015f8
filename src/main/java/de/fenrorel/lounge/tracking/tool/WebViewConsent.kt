/*
 * Holds one named consent flag and whether it is granted.
 */
package de.fenrorel.lounge.tracking.tool

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class WebViewConsent(
    val name: String,
    val status: Boolean,
)
