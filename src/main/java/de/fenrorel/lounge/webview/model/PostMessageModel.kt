/*
 * Pairs an optional message string with optional CallBackParamsModel params, both defaulting to
 * null.
 */
package de.fenrorel.lounge.webview.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class PostMessageModel(
    val message: String? = null,
    val params: CallBackParamsModel? = null
)
