/*
 * Url is an ImageSource holding only a url string.
 */
package app.ui.compose

data class Url(val url: String) : ImageSource
