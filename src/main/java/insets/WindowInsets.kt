package insets

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Lets [view] draw behind the system bars and keeps it clear of the keyboard: its bottom padding
 * follows the keyboard (IME) height, or the navigation bar when [padNavigationBar] and no keyboard
 * shows; its top padding is the status bar height when [padStatusBar], else 0.
 */
fun Window.applyImeInsets(view: View, padStatusBar: Boolean, padNavigationBar: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            top = if (padStatusBar) bars.top else 0,
            bottom = maxOf(ime.bottom, if (padNavigationBar) bars.bottom else 0),
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Undoes [applyImeInsets]: the window fits the system bars again and [view] loses the padding. */
fun Window.clearImeInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view, null)
    view.updatePadding(top = 0, bottom = 0)
    WindowCompat.setDecorFitsSystemWindows(this, true)
}

/** Dark status bar icons on a light screen, light ones in dark mode. */
fun Window.setStatusBarAppearance(isDarkMode: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = !isDarkMode
}
