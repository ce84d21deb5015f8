package app.signon.events

import app.sso3.SignOnState
import de.fenrorel.lounge.data.SessionStorage

/**
 * Hands the sign-on flow's results to the app session. A failure stops skipping the analytics flushes, as
 * SignOnStateMapper mode 1 does: both flags always receive the same value. The graph builds it on the app's session
 * storage.
 */
class CompositeSignOnEventDispatcher(val configStore: SessionStorage) {

    fun onStateChanged(state: SignOnState) {
    }

    fun onFailure(error: Throwable) {
        configStore.put("should_skip_ga_flush", false)
        configStore.put("should_skip_gtm_flush", false)
    }
}
