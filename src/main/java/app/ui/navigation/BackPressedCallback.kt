package app.ui.navigation

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

/**
 * A back press that the screen may take: when handled() answers false, the callback steps aside
 * (isEnabled = enabled) while the press goes on to the dispatcher's other callbacks, and takes
 * the next press again.
 */
class BackPressedCallback(
    private val handled: () -> Boolean,
    private val enabled: Boolean,
    private val dispatcher: OnBackPressedDispatcher,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!handled()) {
            callback.isEnabled = enabled
            dispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }
}
