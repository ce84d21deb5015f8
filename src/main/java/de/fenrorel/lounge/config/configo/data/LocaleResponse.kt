/*
 * Wraps the nullable locale identifier read from the configuration's "locale" object.
 */
package de.fenrorel.lounge.config.configo.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocaleResponse(
        val identifier: String? = null,
)
