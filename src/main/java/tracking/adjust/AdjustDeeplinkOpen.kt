/*
 * Immutable tracking action carrying a single Uri, compared by value.
 */
package tracking.adjust

import android.net.Uri

data class AdjustDeeplinkOpen(val uri: Uri) : AdjustTrackingAction()
