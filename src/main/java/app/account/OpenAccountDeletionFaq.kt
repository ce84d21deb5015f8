/*
 * A navigation event that carries the account deletion FAQ address as a Uri.
 */
package app.account

import android.net.Uri

data class OpenAccountDeletionFaq(val url: Uri) : NavigationEvent()
