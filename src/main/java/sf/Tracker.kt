package sf

import android.os.Bundle
import app.consent2.EventDispatcher

/** The notification permission prompt's tracking: its events go to the app's tracking bus. */
class Tracker(val analytics: EventDispatcher) {
    companion object {
        /** Extra data on the prompt's events: none, as their screen key names the prompt. */
        fun currentScreen(): Bundle? = null
    }
}
