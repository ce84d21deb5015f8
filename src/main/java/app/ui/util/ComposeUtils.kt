package app.ui.util

import android.view.Window
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

/** Compose helpers of the theme. */
object ComposeUtils {
    /** [value] sp, packed as the decompiled code hands text units on (a Long for Java). */
    @JvmStatic
    @JvmName("intToTextUnit")
    fun intToTextUnit(value: Int): TextUnit = value.sp

    /** Dark status bar icons (light = true, for a light background) or light ones. */
    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
