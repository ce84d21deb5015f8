package deeplink

import android.net.Uri

/** A screen that opens the links it accepts: isValid asks first, onUriSelect opens the link. */
interface DeepLinkHandler {
    fun onUriSelect(dialog: Boolean, uri: Uri)

    fun isValid(uri: Uri): Boolean
}
