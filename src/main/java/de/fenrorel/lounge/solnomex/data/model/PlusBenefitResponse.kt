/*
 * Benefit record decoded by Moshi; type has no default and may be null, while an absent state or
 * expires_at defaults to null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlusBenefitResponse(
  val type: Type?,
  val state: State? = null,
  @Json(name = "expires_at")
  val expiresAt: String? = null,
) {
  @Keep
  enum class Type {
    EARLY_ACCESS,
    EXCLUSIVE,
  }

  @Keep
  enum class State {
    ACTIVE,
    EXPIRED,
  }

  companion object
}
