/*
 * Holds two flags, one for plus members and one for eligible users, as a Parcelable data class.
 */
package selrovan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelroVanValues(
    val isEnabledForPlusMember: Boolean,
    val isEnabledForEligibleUser: Boolean,
) : Parcelable
