/*
 * Holds three base URLs: loungeApi has a non-null default, and the other two default to null.
 */
package de.fenrorel.lounge.config.configo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConfigoBaseUrls(
  val loungeApi: String = "https://api.outlet-shop.example",
  val loungeHttps: String? = null,
  val zalandoHttps: String? = null
)
