/*
 * Parcelable pair of a partial label and a separator key.
 */
package app.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Label(val partialLabel: String, val separatorKey: String) : Parcelable
