package base

import android.net.Uri

/**
 * A screen that was opened for a link: the link it holds, or null without one.
 */
interface UriView {
    val uri: Uri?
}
