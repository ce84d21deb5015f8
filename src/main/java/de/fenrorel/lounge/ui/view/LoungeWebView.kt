/*
 * Hands the platform WebView a context that, on older SDK levels, carries a configuration with
 * night mode undefined.
 */
package de.fenrorel.lounge.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class LoungeWebView(context: Context, set: AttributeSet?) : WebView(context.withSdkConfiguration(), set)

@SuppressLint("ObsoleteSdkInt")
private fun Context.withSdkConfiguration(): Context {
  /**
   * On newer releases the caller's context passes through unchanged.
   */
  return when {
    // up to API 23 the WebView gets a context built from a copy of the current configuration
    Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> {
      val configuration = Configuration()
      configuration.updateFrom(resources.configuration)
      // Clears only the night bits and keeps the UI type bits, so a night-yes mode becomes
      // night-undefined.
      configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_UNDEFINED
      createConfigurationContext(configuration)
    }
    else -> this
  }
}
