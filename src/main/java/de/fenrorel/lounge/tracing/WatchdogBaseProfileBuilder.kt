/*
 * Adds device context to Sentry events: a fixed release string, the Google Play services version
 * code and the current WebView provider package as tags. Each tag falls back to "Not Available"
 * when it cannot be read.
 */
package de.fenrorel.lounge.tracing

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView

import io.sentry.event.EventBuilder
import io.sentry.event.helper.EventBuilderHelper

class WatchdogBaseProfileBuilder(private val context: Context) : EventBuilderHelper {

    /**
     * Looked up once and cached. A missing package yields the fallback instead of an exception.
     */
    private val googlePlayServicesVersion: String by lazy {
        val result = try {
            context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "Not Available"
        }
        return@lazy result
    }

    override fun helpBuildingEvent(eventBuilder: EventBuilder): Unit = with(eventBuilder) {
        withRelease("1.7.11")
        withTag("gpsVersion", googlePlayServicesVersion)
        withTag("webView", getWebViewName())
    }

    private fun getWebViewName(): String {
        // The current WebView package can only be queried from Android O on, so older devices
        // always report the fallback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebView.getCurrentWebViewPackage()?.packageName ?: "Not Available"
        } else {
            "Not Available"
        }
    }
}
