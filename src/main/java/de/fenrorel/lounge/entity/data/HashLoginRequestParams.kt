/*
 * Request body carrying a single required login hash, mapped to JSON by its generated Moshi
 * adapter.
 */
package de.fenrorel.lounge.entity.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class HashLoginRequestParams(val loginHash: String)
