/*
 * Turns a URI into an Intent by scheme: web links, zlounge links and any other scheme each take
 * their own path, and openLink starts the result from an activity. Web and zlounge intents are
 * first pinned to this app's package and kept when findAppForIntent reports a handler. Web links
 * may then fall back to any handler when external launch is allowed or the app runs as an instant
 * app. In an instant app, zlounge links are resolved through LinkService into universal links and
 * re-enter getIntent. Rejected links are reported to the watchdog with their censored URL, and
 * flagged adds FLAG_ACTIVITY_CLEAR_TASK.
 */
package de.fenrorel.lounge.core.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.fenrorel.lounge.AppInfoProvider
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.util.AndroidUtils
import zloungex.censor
import zloungex.getIntent

class DeepLinkNavigator(
    private val context: Context,
    private val appInfoProvider: AppInfoProvider,
    private val androidUtils: AndroidUtils,
    private val watchdog: Watchdog,
    private val linkService: LinkService
) {
    /**
     * The scheme match ignores case, so "HTTPS" takes the web path. A URI with no scheme falls to
     * the other-scheme branch. For example, "mailto:x" with allowExternal false yields null.
     */
    fun getIntent(uri: Uri, allowExternal: Boolean, flagged: Boolean): Intent? =
        when (uri.scheme?.lowercase()) {
            "http", "https" -> getUniversalLinkIntent(uri, allowExternal, flagged)
            "zlounge" -> getNativeLinkIntent(uri, flagged)
            else -> getOtherNativeLinkIntent(uri, allowExternal, flagged)
        }

    /**
     * Intents for other schemes are never pinned to this app's package. One is kept only when
     * external launch is allowed and findAppForIntent reports a handler, and each kind of
     * rejection is logged separately.
     */
    private fun getOtherNativeLinkIntent(uri: Uri, allowExternal: Boolean, flagged: Boolean): Intent? =
        uri.getIntent().also {
            if (flagged) {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }.takeIf {
            if (allowExternal) {
                if (androidUtils.findAppForIntent(it, context)) {
                    true
                } else {
                    watchdog.sendError(
                        "No app found to handle link",
                        mapOf("http.url" to uri.censor())
                    )
                    false
                }
            } else {
                watchdog.sendError(
                    "Can't handle a native link in this flow",
                    mapOf("http.url" to uri.censor())
                )
                false
            }
        }

    private fun getUniversalLinkIntent(uri: Uri, allowExternal: Boolean, flagged: Boolean): Intent? {
        val instantIntent = uri.getIntent().also {
            it.setPackage(appInfoProvider.applicationId)
            if (flagged) {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        return when {
            // First choice is the package-pinned intent, so the link stays inside this app
            // whenever the app can handle it.
            androidUtils.findAppForIntent(instantIntent, context) -> instantIntent
            // An instant app takes this fallback even when allowExternal is false.
            allowExternal || appInfoProvider.isInstantApp -> {
                // Clearing the package lets the system choose any handler; the error is still sent
                // to record that the fallback happened.
                instantIntent.setPackage(null)
                watchdog.sendError(
                    "Universal link not supported by app, launching to system",
                    mapOf("http.url" to uri.censor())
                )
                instantIntent
            }
            else -> {
                watchdog.sendError(
                    "Universal link not supported by app, but external launching disabled",
                    mapOf("http.url" to uri.censor())
                )
                null
            }
        }
    }

    private fun getNativeLinkIntent(uri: Uri, flagged: Boolean): Intent? {
        val instantIntent = uri.getIntent().also {
            it.setPackage(appInfoProvider.applicationId)
            if (flagged) {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        return when {
            // The instant-app check comes before the handler lookup, so in an instant app a
            // zlounge link is always converted, even if the pinned intent could be resolved.
            appInfoProvider.isInstantApp -> {
                val link = linkService.resolve(uri)
                // If the converted URI is a web link, the web branch then returns an intent rather
                // than null, because allowExternal is passed as true.
                getIntent(linkService.universalBuilder(link.source).convert(link), true, flagged)
            }
            androidUtils.findAppForIntent(instantIntent, context) ->
                instantIntent
            else -> {
                watchdog.sendError(
                    "Unknown zlounge link",
                    mapOf("http.url" to uri.censor())
                )
                null
            }
        }
    }

    /**
     * Open link
     * @param allowExternal allows external links to be shown
     * @param flagged applies the clear-task flag to the new intent.
     */
    fun openLink(activity: Activity, uri: Uri, allowExternal: Boolean = true, flagged: Boolean = false): Boolean =
        getIntent(uri, allowExternal, flagged)?.let {
            // When getIntent yields null, nothing starts and the function returns false. Errors
            // from startActivity are not caught here.
            activity.startActivity(it)
            true
        } ?: false
}
