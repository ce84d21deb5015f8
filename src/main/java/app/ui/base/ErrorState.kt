/*
 * Load state carrying an error message; toString prints it as Error(message=…).
 */
package app.ui.base

import app.state.LoadState

data class ErrorState(val message: String) : LoadState() {
    override fun toString(): String = "Error(message=$message)"
}
