package linkhandling

import android.net.Uri

/** A screen that may take a link itself: canHandleLink asks first, onLinkHandled reports the outcome. */
interface LinkHandler {
    fun canHandleLink(uri: Uri): Boolean

    fun onLinkHandled(handled: Boolean, uri: Uri)
}
