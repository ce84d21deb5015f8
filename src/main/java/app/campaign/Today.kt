/*
 * Parcelable model holding only a single time string.
 */
package app.campaign

import kotlinx.parcelize.Parcelize

@Parcelize
data class Today(val time: String) : ParcelableModel
