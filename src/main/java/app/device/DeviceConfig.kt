package app.device

import android.content.Context
import android.content.res.Configuration

/** What the device shows the app on: a tablet or a phone, held in landscape or portrait. */
interface DeviceConfig {
    val isTablet: Boolean
    val isLandscape: Boolean
    val context: Context

    /** A screen of Android's large size class or above (ColumnCalculator gives it more columns). */
    fun isLargeScreen(): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The display's scale factor (density: 1.0 at 160 dpi, 2.0 at 320 dpi). */
    fun displayScale(): Float = context.resources.displayMetrics.density

    /** Held upright (the home's semantic carousel takes its portrait position then). */
    fun isPortrait(): Boolean = !isLandscape

    /** Neither a tablet nor a large screen. */
    val isPhone: Boolean get() = !isTablet && !isLargeScreen()
}
