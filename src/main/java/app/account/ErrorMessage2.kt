/*
 * Event carrying a single text string, compared by value.
 */
package app.account

import event.Event

data class ErrorMessage(val text: String) : Event()
