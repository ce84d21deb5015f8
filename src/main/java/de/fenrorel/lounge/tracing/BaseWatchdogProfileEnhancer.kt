/*
 * Adds device-environment tags to a watchdog report. These are the installer and gps version, each
 * resolved lazily once per instance, and the current WebView provider's package, version name and
 * version code. It also adds whether the web message listener feature is supported and, when
 * present, the selected country and its app domain.
 */
package de.fenrorel.lounge.tracing

import android.content.Context
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.monitoring.AppInfoSupplier
import app.monitoring.PackageDetail
import spans.TagCollector

class BaseWatchdogProfileEnhancer(
    val context: Context,
    val countryProvider: DataHolder
) : WatchdogListener {

    /**
     * Computed on the first report that reads it, then reused for the lifetime of this instance.
     */
    private val gpsVersion by lazy(AppInfoSupplier(this, 0))

    private val installerName by lazy(AppInfoSupplier(this, 1))

    override fun report(builder: TaggedWrapper) {
        // Looked up on every report rather than cached. When no provider is found the result is
        // null, and the tags below show "Not Available". A null versionName becomes an empty
        // string.
        val webViewPackage = WebViewCompat.getCurrentWebViewPackage(context)
            ?.let { PackageDetail(it.packageName, it.versionCode, it.versionName ?: "") }

        with(builder) {
            setTag("installer", installerName)
            setTag("webView", webViewPackage?.packageName ?: "Not Available")
            setTag("webView.versionName", webViewPackage?.versionName ?: "Not Available")
            setTag("webView.versionCode", webViewPackage?.versionCode?.toString() ?: "Not Available")
            // Records a boolean telling whether the WEB_MESSAGE_LISTENER feature is supported by
            // the current WebView.
            setTag("webView.features.webMessages", WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER"))
            setTag("gpsVersion", gpsVersion)
            // Country tags are added only when a country is selected. The app domain goes straight
            // into the map, so target must be a TagCollector or the cast throws.
            countryProvider.readSelectedCountry()?.let {
                setTag("app.country", it.countryCode)
                (target as TagCollector).tags["app.appdomain"] = it.appDomain.id
            }
        }
    }
}
