/*
 * Moshi model for a benefit with a type, an optional state and an optional expiry string.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlusBenefit(
  val type: Type?,
  val state: State? = null,
  @Json(name = "expires_at") val expiresAt: String? = null
) {
  @Keep
  enum class Type {
    /**
     * Moshi's built-in enum adapter matches constants by exact name and fails on any other value.
     */
    EARLY_ACCESS, EXCLUSIVE
  }

  @Keep
  enum class State {
    ACTIVE, EXPIRED
  }

  /**
   * Empty companion that lets extension functions be declared on PlusBenefit.Companion.
   */
  companion object
}
