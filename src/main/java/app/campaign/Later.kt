/*
 * Parcelable model holding a date, a time and a content description.
 */
package app.campaign

import kotlinx.parcelize.Parcelize

@Parcelize
data class Later(
		val date: String,
		val time: String,
		val contentDescription: String
) : ParcelableModel
