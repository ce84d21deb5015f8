package feedback

import de.fenrorel.lounge.data.SessionStorage

/**
 * Hands the app's in-memory session storage to a class that keeps flags for one app session, such
 * as the event tracker's "should_skip_ga_flush". The graph builds it as kind 1.
 */
class PreferencesAdapter(val store: SessionStorage, val kind: Int)
