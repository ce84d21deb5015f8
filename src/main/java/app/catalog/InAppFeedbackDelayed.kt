/*
 * Sends the "SearchResults" in-app feedback at most once, 15 seconds after being invoked, using
 * the controller's shown flag.
 */
package app.catalog

import kotlinx.coroutines.delay

class InAppFeedbackDelayed(
    private val feedbackController: InAppFeedbackController
) {
    suspend operator fun invoke() {
        if (feedbackController.shown) return
        delay(InAppFeedbackController.FEEDBACK_DELAY)
        // Checked again after the delay because another call may have sent feedback while this one
        // waited.
        if (!feedbackController.shown) {
            feedbackController.inAppFeedback.sendFeedback("SearchResults")
            feedbackController.shown = true
        }
    }
}
