/*
 * Global retail event decoded by Moshi; absent title, content or button_text become empty strings,
 * and image may be null.
 */
package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GlobalRetailEventResponse(
  val id: String,
  val title: String = "",
  val content: String = "",
  @Json(name = "button_text")
  val buttonText: String = "",
  val image: String?,
)
