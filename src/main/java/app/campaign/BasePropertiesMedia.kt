/*
 * Parcelable pair of an optional image URL and its content description.
 */
package app.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasePropertiesMedia(
	val imageUrl: String?,
	val contentDescription: String?
) : Parcelable
