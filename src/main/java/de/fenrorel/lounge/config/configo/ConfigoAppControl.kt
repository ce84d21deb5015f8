/*
 * Holds app-control flags and an optional ttl, with declared defaults used for any field the JSON
 * leaves out.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConfigoAppControl(
  val isSupported: Boolean = true,
  val isOsSupported: Boolean = true,
  val isUnderMaintenance: Boolean = false,
  val isShutdown: Boolean = false,
  val isOctopusEnabled: Boolean = true,
  val ttl: Long? = null
)
