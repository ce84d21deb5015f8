/*
 * Web view command whose only data is a url.
 */
package app.events4

internal data class AttachWebView(
    val url: String
) : WebViewCommand
