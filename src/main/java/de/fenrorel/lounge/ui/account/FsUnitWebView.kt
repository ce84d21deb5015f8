package de.fenrorel.lounge.ui.account

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import app.imageloading.ImageLoader
import startup.LoginBrowserHelper
import app.helpers.TaggedWrapper as NavigationHelper

/** What a headline unit's page is addressed by: the unit's code. */
sealed interface LinkUriParams {
    data class Code(val code: String) : LinkUriParams
}

/**
 * The page of a headline unit. The remote config names no unit page (WebViewUrlsResponse holds
 * none), so a unit resolves to no URL.
 */
class UnitUrlTemplate(val template: LinkUriParams) {
    val url: String? get() = null
}

/**
 * A headline unit of the account tab: a web view of the unit's page; nothing while the unit has
 * no URL.
 */
@Composable
internal fun FsUnitWebView(
    urlTemplate: UnitUrlTemplate,
    allowDeeplinks: Boolean,
    loginBrowserHelper: LoginBrowserHelper,
    currentFragment: Fragment,
    navigationHelper: NavigationHelper,
    imageLoader: ImageLoader,
    onConsentChanged: () -> Unit,
) {
    val url = urlTemplate.url ?: return
    AndroidView(factory = { WebView(it).apply { loadUrl(url) } })
}
