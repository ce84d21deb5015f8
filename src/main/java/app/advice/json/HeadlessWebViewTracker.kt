package app.advice.json

import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/**
 * What the start path calls of this grab bag: the web view screen's fragment. Its instances
 * (the flag kinds, the media, cipher and module-selection roles) and the other helpers are
 * named by no file; they are parked in HeadlessWebViewTrackerPending.
 */
class HeadlessWebViewTracker {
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
