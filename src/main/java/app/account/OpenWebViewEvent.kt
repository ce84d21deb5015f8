/*
 * App event that carries a URL to open. Its toString uses the shorter name OpenWebView.
 */
package app.account

import app.events.AppEvent

data class OpenWebViewEvent(
  val url: String,
) : AppEvent() {
  override fun toString(): String = "OpenWebView(url=$url)"
}
