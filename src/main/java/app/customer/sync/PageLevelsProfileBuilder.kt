package app.customer.sync

import android.content.Context
import android.view.WindowManager

/**
 * Builds the page-level part of a tracked event's profile; the screen resolution below API 30
 * comes from the display helper's window manager.
 */
class PageLevelsProfileBuilder(val displayHelper: DisplayHelper)

/** The device's window manager, for the display metrics. */
class DisplayHelper(context: Context) {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
