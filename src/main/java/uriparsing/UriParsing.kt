/*
 * Parses a string into a Uri, giving null instead of any thrown error.
 */
package uriparsing

import android.net.Uri

fun String.toUriOrNull(): Uri? {
    return try {
        Uri.parse(this)
    } catch (th: Throwable) {
        null
    }
}
