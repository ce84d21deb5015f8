/*
 * Opens URLs outside the app through an intent built from the parsed Uri, or inside a new web view
 * fragment. It also maps gender strings to ItemGender values.
 */
package app.checkout.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import zloungex.getIntent
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ItemGender
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment
import app.advice.json.HeadlessWebViewTracker as DispatchHelper

class WebLinkRouter(private val watchdog: Watchdog) {

    fun openInBrowser(context: Context, url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself an
            // activity.
            val browserIntent = Uri.parse(url).getIntent().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            context.startActivity(browserIntent)
        } catch (throwable: Throwable) {
            // Any failure, such as no app handling the intent, is reported, not thrown to the
            // caller.
            watchdog.error(IllegalArgumentException("Couldn't open URL: $url", throwable))
        }
    }

    fun openInWebView(url: String): LoungeWebViewFragment {
        return DispatchHelper.newWebViewFragment(url,false)
    }

    /**
     * Matching ignores case, so "FEMALE" gives WOMEN. Null returns null silently, while an unknown
     * value such as "kids" logs a warning and returns null.
     */
    fun toItemGender(gender: String?): ItemGender? =
        when {
            gender == null -> null
            "male".equals(gender, ignoreCase = true) -> ItemGender.MAN
            "female".equals(gender, ignoreCase = true) -> ItemGender.WOMEN
            "unisex".equals(gender, ignoreCase = true) -> ItemGender.UNISEX
            else -> {
                watchdog.warning("Cannot map gender $gender to ItemGender enum")
                null
            }
        }
}
