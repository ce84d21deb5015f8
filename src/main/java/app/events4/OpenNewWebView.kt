/*
 * A WebViewCommand with one URL; only its type separates it from OpenExternalBrowser.
 */
package app.events4

data class OpenNewWebView(val url: String) : WebViewCommand
