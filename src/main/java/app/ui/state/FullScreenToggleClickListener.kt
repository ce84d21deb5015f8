/*
 * Handles the full-screen close button (kind 0) and the video/gallery toggle (any other kind). For
 * the toggle, presenter.hasError acts as the show-video flag. Each click flips it, then either
 * switches to the video or restores the gallery, and sends a matching tracking event in both
 * cases.
 */
package app.ui.state

import android.view.View
import app.tracking5.GtmBundleEvent
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment
import factories.GroupFactory

class FullScreenToggleClickListener(val fragment: FullScreenMediaFragment, val kind: Int)
    : View.OnClickListener {
    override fun onClick(it: View) {
        val fragment = fragment
        when(kind) {
            0 -> {
                val context = FullScreenMediaFragment.Companion
                fragment.closeFullScreen()
            }
            else -> {
                val context = FullScreenMediaFragment.Companion
                val presenter = fragment.presenter
                val showVideo = !presenter.hasError
                // The flag is flipped before any view changes, so it already holds the new mode
                // when showVideo or the gallery branch runs.
                presenter.hasError = showVideo
                val resources = presenter.resources
                if (showVideo) {
                    val view = presenter.requireView() as FullScreenMediaFragment
                    view.showVideo()
                    val event = GtmBundleEvent(
                        "pdp_video_fullscreen|PDP|Video|Event - PDP - Video",
                        "app.screen.pdp",
                        null
                    )
                    val id = resources.trackingBus
                    id.track(event)
                } else {
                    val view = presenter.requireView() as FullScreenMediaFragment
                    val content = view.binding
                    // These steps put the pager, indicator, video container and toggle back into
                    // their gallery state. Afterwards, the video fragment is passed to A1_2.x
                    // along with the child fragment manager.
                    GroupFactory.setVisible(content.pdpFullScreenImageViewPager, true)
                    GroupFactory.setVisible(content.pdpCircleIndicator, true)
                    GroupFactory.setVisible(content.pdpFullScreenVideoContainer, false)
                    content.toggleRow.isSelected = false
                    content.toggleLabel.setText(R.string.label_show_video)
                    view.childFragmentManager.let { A1_2.x(it, view.videoFragment, false) }
                    val event = GtmBundleEvent(
                        "pdp_gallery_fullscreen|PDP|Image|Event - PDP - Image",
                        "app.screen.pdp",
                        null
                    )
                    val id = resources.trackingBus
                    id.track(event)
                }
            }
        }
    }
}
