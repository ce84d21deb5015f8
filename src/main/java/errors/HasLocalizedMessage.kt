package errors

import app.account.ui.StringResolver

/**
 * An error that can word itself for the user, in the app's current language.
 */
interface HasLocalizedMessage {
    fun resolveMessage(resolver: StringResolver): String
}
