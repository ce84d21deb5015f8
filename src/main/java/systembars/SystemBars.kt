package systembars

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Draws the status and navigation bar icons dark (light = true, for a light background) or light.
 */
fun Window.setAppearanceLightBars(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = light
        isAppearanceLightNavigationBars = light
    }
}
