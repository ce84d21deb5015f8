package app.notification

import app.lounge.actions.ListenerBase

/**
 * Event for opening a link given by [uri], which may be null.
 */
data class OpenLinkEvent(val uri: String?) : ListenerBase
