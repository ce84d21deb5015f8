/*
 * Adds device and environment facts to trace events: the installer package, the current WebView
 * package, a WEB_MESSAGE_LISTENER check, the Google Play services version and, when known, the
 * country and app domain. The installer and Play services version are computed once per instance
 * and cached. The WebView package and the country are looked up again on every event. canEnhance
 * accepts only SignOnProfile events.
 */
package de.fenrorel.lounge.tracing

import B2.k
import C2.i_2
import O6.o0_2
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.gms.common.GoogleApiAvailability
import country.CountryProvider
import java.lang.reflect.InvocationTargetException
import trace.TraceEvent

class BaseTracingProfileEnhancer(private val context: Context, private val countryProvider: CountryProvider) :
    TracingProfileEnhancer {

    override fun enhance(event: TraceEvent) {
        event.put("installer", installer)
        // Below Android O the WebView key is always "Not Available".
        val webView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var webViewPackage: PackageInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                i_2.a()
            } else {
                try {
                    k.b()
                } catch (exception: ClassNotFoundException) {
                    null
                } catch (exception: IllegalAccessException) {
                    null
                } catch (exception: InvocationTargetException) {
                    null
                } catch (exception: NoSuchMethodException) {
                    null
                }
            }
            // Falls back to asking the WebView update service for the package name
            if (webViewPackage == null) {
                // Any of the four reflection failures yields a null name, which then skips the
                // package manager lookup.
                val webViewPackageName = try {
                    Class.forName("android.webkit.WebViewUpdateService")
                        .getMethod("getCurrentWebViewPackageName")
                        .invoke(null) as String?
                } catch (exception: ClassNotFoundException) {
                    null
                } catch (exception: IllegalAccessException) {
                    null
                } catch (exception: InvocationTargetException) {
                    null
                } catch (exception: NoSuchMethodException) {
                    null
                }
                webViewPackage = if (webViewPackageName == null) {
                    null
                } else {
                    // Flag 0 asks for basic package info only; an uninstalled or unknown package
                    // becomes null.
                    try {
                        context.packageManager.getPackageInfo(webViewPackageName, 0)
                    } catch (exception: PackageManager.NameNotFoundException) {
                        null
                    }
                }
            }
            // A package found by either route reports its own packageName; otherwise the text "Not
            // Available" is written.
            webViewPackage?.packageName ?: "Not Available"
        } else {
            "Not Available"
        }
        event.put("webView", webView)
        // The boolean result is stored as "true" or "false".
        event.put("webView.postMessagesSupported", o0_2.r("WEB_MESSAGE_LISTENER").toString())
        event.put("gpsVersion", gpsVersion)
        // With no current country, both keys are omitted rather than written as empty.
        countryProvider.currentCountry()?.let { currentCountry ->
            event.put("app.country", currentCountry.countryCode)
            event.put("app.appdomain", currentCountry.appDomain.id.toString())
        }
    }

    override fun canEnhance(event: TraceEvent) = event.profile is SignOnProfile

    /**
     * Evaluated on first access and then reused; any exception, such as Play services being
     * absent, gives "Not Available".
     */
    private val gpsVersion: String by lazy {
        try {
            GoogleApiAvailability.getInstance().getApkVersion(context).toString()
        } catch (exception: Exception) {
            "Not Available"
        }
    }

    /**
     * A null installer, for example on a sideloaded install, and any exception both give "Not
     * Available".
     */
    private val installer: String by lazy {
        try {
            context.packageManager.getInstallerPackageName(context.packageName) ?: "Not Available"
        } catch (exception: Exception) {
            "Not Available"
        }
    }
}
