/*
 * Parcelable account action carrying the Uri of a deep link to open.
 */
package account.address2

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class OpenDeeplink(val uri: Uri) : AccountAction
