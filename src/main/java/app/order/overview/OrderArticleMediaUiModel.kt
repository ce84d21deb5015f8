/*
 * Parcelable value holding a media URL and an optional content description.
 */
package app.order.overview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderArticleMediaUiModel(
    val url: String,
    val contentDescription: String?,
) : Parcelable
