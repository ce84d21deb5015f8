package de.fenrorel.lounge.config

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import app.device.DeviceConfig
import de.fenrorel.lounge.core.R

open class DeviceConfigProvider(override val context: Context) : DeviceConfig {
  /**
   * Read on every access, so it follows configuration changes.
   */
  override val isTablet: Boolean
    get() = context.resources.getBoolean(R.bool.is_tablet)

  override val isLandscape: Boolean
    get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

  /**
   * Pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp.
   */
  fun screenWidthDp(): Float {
    val metrics = context.resources.displayMetrics
    return metrics.widthPixels / metrics.density
  }

  /**
   * A low-RAM device (ActivityManager's own flag) gets the lighter view-based home tabs.
   */
  fun isLowEndDevice(): Boolean =
    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

  /** The user's font scale, e.g. 1.3 with the largest system font. */
  fun fontScale(): Float = context.resources.configuration.fontScale
}
