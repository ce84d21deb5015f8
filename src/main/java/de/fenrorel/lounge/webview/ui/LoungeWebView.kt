/*
 * Lists the operations a caller can ask of the web view screen: loading and refreshing pages,
 * navigation, prompts and link handling.
 */
package de.fenrorel.lounge.webview.ui

import android.net.Uri

import de.fenrorel.lounge.ui.base.BaseView

interface LoungeWebView : BaseView {

    /**
     * forceFullScreen is passed with each load, not kept as screen state.
     */
    fun loadUrl(url: String, forceFullScreen: Boolean)

    fun clearBackstack()

    fun refresh()

    fun setWebViewReady()

    fun navigateToOnBoardingPage()

    fun navigateToHomePage()

    fun close()

    fun showInstallPrompt()

    fun showAppRatingSnackBar()

    fun openEmailLink(uri: Uri)

    fun openLinkInNewPage(uri: Uri)

    fun openInternalAppLink(uri: Uri): Boolean

    fun handleExternalAppLink(uri: Uri): Boolean
}
