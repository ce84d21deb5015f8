/*
 * Parcelable model holding only a start time in milliseconds.
 */
package app.campaign

import kotlinx.parcelize.Parcelize

@Parcelize
data class Soon(val startTimeInMillis: Long) : ParcelableModel
