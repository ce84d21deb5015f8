/*
 * Moshi model whose fields all default to null, so it can be built or parsed with any subset of
 * keys.
 */
package de.fenrorel.lounge.solnomex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Showstopper(
  val id: String? = null,
  val title: String? = null,
  val content: String? = null,
  val image: String? = null
)
