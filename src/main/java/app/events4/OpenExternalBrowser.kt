/*
 * A WebViewCommand holding one URL, compared by value as a data class.
 */
package app.events4

data class OpenExternalBrowser(val url: String) : WebViewCommand
