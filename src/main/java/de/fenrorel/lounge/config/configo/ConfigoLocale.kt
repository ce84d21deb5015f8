/*
 * Holds an optional locale identifier, which the generated adapter reads from JSON.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigoLocale(
    val identifier: String? = null,
)
