package telveria

import android.net.Uri

/**
 * Where the country choice goes once it is done.
 */
sealed class NavigationEvent {
    /** A country is stored already: nothing to choose, the start goes on. */
    object NoNavigation : NavigationEvent()

    /** The country was chosen: open [uri], or the start when it is null. */
    data class Redirect(val uri: Uri?) : NavigationEvent()
}
