package app.ui.base

import android.net.Uri

/**
 * A screen that can be opened again with a redirect link after sign-in; the link reaches its view
 * models through the default arguments.
 */
interface AuthRedirectActivity {
    val authRedirectUri: Uri?

    fun authRedirectLink(): Uri? = authRedirectUri
}
