/*
 * One size with five nullable labels and a selected flag that saving keeps.
 */
package myfilter2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyFilterValueUiModel(
    val eu: String?,
    val us: String?,
    val special: String?,
    val bra: String?,
    val waesche: String?,
val selected: Boolean
): Parcelable
