package signontracking

import app.consent2.EventDispatcher
import de.fenrorel.lounge.authentication.tracking.AuthenticationTracker

/** The sign-on screen's tracking: the app's tracking bus, taken on first use. */
class SignOnTracker(
    val eventTracking: Lazy<EventDispatcher>,
    // The sign-in method clicks (google, facebook, the SSO button) send its initial-view event.
    val authTracker: AuthenticationTracker,
)
