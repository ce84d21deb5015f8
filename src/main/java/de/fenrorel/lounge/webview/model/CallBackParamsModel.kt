/*
 * Carries an optional callback URL and requiredAcr, both null when absent.
 */
package de.fenrorel.lounge.webview.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class CallBackParamsModel(val callbackUrl: String? = null,
                          val requiredAcr: String? = null)
