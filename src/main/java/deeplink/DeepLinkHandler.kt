package deeplink

import android.net.Uri
import app.address.UriHandler

/**
 * A screen that opens the links it accepts: isValid asks first, onUriSelect opens the link. The home shell asks its
 * tabs through UriHandler.
 */
interface DeepLinkHandler : UriHandler {
    fun onUriSelect(dialog: Boolean, uri: Uri)

    fun isValid(uri: Uri): Boolean

    override fun canOpen(data: Uri): Boolean = isValid(data)

    override fun openUri(autoLoginFirst: Boolean, data: Uri) = onUriSelect(autoLoginFirst, data)
}
