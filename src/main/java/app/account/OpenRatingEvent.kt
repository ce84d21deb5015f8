/*
 * App event that carries feedback email content. Its toString uses the shorter name OpenRating.
 */
package app.account

import app.events.AppEvent

data class OpenRatingEvent(
  val feedbackEmailContent: String,
) : AppEvent() {
  override fun toString(): String = "OpenRating(feedbackEmailContent=$feedbackEmailContent)"
}
