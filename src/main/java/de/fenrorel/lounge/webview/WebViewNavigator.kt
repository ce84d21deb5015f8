/*
 * Lets callers show a URL either as an embedded fragment or as a separate web view screen.
 */
package de.fenrorel.lounge.webview

import android.content.Context
import androidx.fragment.app.Fragment

interface WebViewNavigator {
    fun getWebFragment(url: String, openUrlsInNewWindow: Boolean): Fragment
    fun openLink(context: Context, url: String?, openUrlsInNewWindow: Boolean = false)
}
