package app.advice.json

import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/**
 * What the start path calls of this grab bag: the web view screen's fragment. Its instances
 * (the flag kinds, the media, cipher and module-selection roles) and the other helpers are
 * named by no file; they are parked in HeadlessWebViewTrackerPending. Each instance is fixed to one
 * kind (the search screen's tracker is kind 18; first-commit callers name the class DispatchHelper).
 */
class HeadlessWebViewTracker(
    private val kind: Int,
) {
    companion object {
        @JvmStatic
        fun newWebViewFragment(
            url: String,
            embedded: Boolean,
        ): LoungeWebViewFragment = LoungeWebViewFragment().apply {
            this.originalUrl = url
            this.embedded = embedded
        }
    }
}
