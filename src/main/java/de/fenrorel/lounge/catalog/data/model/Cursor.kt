/*
 * Wraps a non-null paging cursor string read from the "cursor" JSON key.
 */
package de.fenrorel.lounge.catalog.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class Cursor(
    @Json(name = "cursor")
    val cursor: String,
)
