package app.device

import android.content.Context

/** What the device shows the app on: a tablet or a phone, held in landscape or portrait. */
interface DeviceConfig {
    val isTablet: Boolean
    val isLandscape: Boolean
    val context: Context
}
