/*
 * Wraps the list of consent entries under a single "consents" JSON key.
 */
package de.fenrorel.lounge.tracking.tool

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class WebViewConsents(val consents: List<WebViewConsent>)
