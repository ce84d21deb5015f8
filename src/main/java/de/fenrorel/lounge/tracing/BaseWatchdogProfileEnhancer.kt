package de.fenrorel.lounge.tracing

import android.content.Context
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import features.WebViewFeatures
import app.helpers.DataHolder
import app.helpers.TaggedWrapper
import app.lorrovia.model.AttributeMap
import app.monitoring.PackageDetail
import webview.WebViewPackages

class BaseWatchdogProfileEnhancer(
    val context: Context,
    val countryProvider: DataHolder
) : WatchdogListener {

    /**
     * Computed once per instance, on the first report, and then reused for every later report.
     */
    private val gpsVersion by lazy {
        getGpsVersion(context).toString()
    }

    private val installerName by lazy {
        getVendorName(context)
    }

    override fun invoke(builder: TaggedWrapper) {
        // A missing WebView version name becomes "" here, so that field reports an empty value
        // rather than "Not Available".
        val webViewPackage = WebViewPackages.currentPackage(context)
            ?.let { PackageDetail(it.packageName, it.versionCode, it.versionName ?: "") }

        with(builder) {
            putString("installer", installerName)
            putString("webView", webViewPackage?.packageName ?: "Not Available")
            putString("webView.versionName", webViewPackage?.versionName ?: "Not Available")
            putString("webView.versionCode", webViewPackage?.versionCode?.toString() ?: "Not Available")
            putBoolean("webView.features.webMessages", WebViewFeatures.isFeatureEnabled("WEB_MESSAGE_LISTENER"))
            putString("gpsVersion", gpsVersion)
            // Country tags are added only when a country is selected. The app domain goes straight
            // into the map, so target must be an AttributeMap or the cast throws.
            countryProvider.readSelectedCountry()?.let {
                putString("app.country", it.countryCode)
                (target as AttributeMap).values["app.appdomain"] = it.appDomain.id
            }
        }
    }
}
