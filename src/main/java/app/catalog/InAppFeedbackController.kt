/*
 * Holds the feedback handler and the shared shown flag that InAppFeedbackDelayed reads and sets.
 */
package app.catalog

import dispatchers.DispatcherProvider
import feedback2.FeedbackHandler
import kotlin.time.Duration.Companion.seconds

class InAppFeedbackController(
    val inAppFeedback: FeedbackHandler,
    private val settingsStore: DispatcherProvider,
) {
    /**
     * Once true, InAppFeedbackDelayed sends nothing further.
     */
    var shown: Boolean = false

    companion object {
        private const val INITIAL_COUNT = 0
        /**
         * The wait used by InAppFeedbackDelayed before feedback is sent.
         */
        val FEEDBACK_DELAY = 15.seconds
    }
}
