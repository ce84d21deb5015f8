/*
 * Answers which features this install may offer; instant apps get neither file sharing nor
 * widgets.
 */
package de.fenrorel.lounge.config

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Build
import de.fenrorel.lounge.AppInfoProvider

class FeatureAvailabilityChecker(private val appInfoProvider: AppInfoProvider, private val context: Context) {

  fun fileSharing(): Boolean {
    return !appInfoProvider.isInstantApp
  }

  fun widget(): Boolean {
    return !appInfoProvider.isInstantApp
  }

  fun widgetAddingFromApp(): Boolean {
    if (!widget()) {
      return false
    }

    // Pinning a widget from inside the app needs API 26 or newer and a launcher that reports
    // support.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false
    }

    val widgetManager = AppWidgetManager.getInstance(context)
    return widgetManager.isRequestPinAppWidgetSupported
  }
}
