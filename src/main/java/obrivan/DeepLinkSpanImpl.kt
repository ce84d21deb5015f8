/*
 * Holds the collaborators of one deep-link tracing span along with an optional logger and link
 * handler. Finishing logs to the logger if one is set and then notifies the finish handle.
 */
package obrivan

import analytics.EventBuilder
import analytics.EventLogger
import app.analytics.config.ConfigValueProvider
import app.deeplink.LinkResolver
import deeplinks.LinkHandler
import zloungex.censor as redactSensitiveText
import app.internal.SharedTaskHolder
import app.tracing.SpanAttributeEnricher

data class DeepLinkSpanImpl(
  val spanBuilder: EventLogger,
  val tagger: SpanAttributeEnricher,
  val linkService: LinkResolver,
  private val isNewsletterLink: ConfigValueProvider,
  val attributionParser: SharedTaskHolder,
  var finishHandle: ((DeepLinkSpanImpl) -> Unit)?,
) {
  /**
   * While logger is null, finish does no logging and only invokes the handle.
   */
  var logger: EventBuilder? = null
  var linkHandler: LinkHandler? = null

  fun finish(timeout: Boolean) {
    logger?.log("finish")
    if (timeout) {
      logger?.putBoolean("deeplink.handling.timeout", true)
    }
    // The handle runs on every finish call. With the factory's close, a later call clears nothing
    // once another span is current.
    finishHandle?.invoke(this)
  }
  companion object {
    fun logDeepLinkEvent(
      span: EventBuilder,
      event: String,
      link: String?,
    ) {
      // This writes to the span passed in, not to this instance, and a null link is recorded as
      // "unset".
      span.putAll(
        mapOf(
          "event" to event,
          "link" to (link?.redactSensitiveText() ?: "unset"),
        ),
      )
    }
  }
}
