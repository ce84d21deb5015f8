/*
 * Tracks user swipes in the full-screen image pager and announces each selected image for
 * accessibility. The swiping flag follows scroll states, so only page changes that start with a
 * drag count as swipes. Programmatic changes that settle without a drag do not count.
 */
package app.ui.state

import androidx.viewpager.widget.ViewPager
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment
import de.fenrorel.lounge.tracking.ga.ContentType

class FullScreenPageChangeListener(val fragment: FullScreenMediaFragment, val pager: ViewPager) : ViewPager.OnPageChangeListener {
    var swiping = false
    var lastState: Int = ViewPager.SCROLL_STATE_IDLE

    override fun onPageScrollStateChanged(state: Int) {
        // A drag turning into a settle marks a user swipe, and settle to idle ends it.
        if (lastState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            swiping = true
        } else if(lastState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            swiping = false
        }
        lastState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
    }

    override fun onPageSelected(position: Int) {
        if(swiping) {
            val presenter = fragment.presenter
            // Clearing isEnabled lets FullScreenImageSizeListener send one zoom event again for
            // the newly reached page.
            presenter.isEnabled = false
            val sku = presenter.message
            val resources = presenter.resources
            val event = GtmBundleEvent(
                "pdp_image_fullscreen_swipe|PDP|Image|Event - PDP - Image",
                "app.screen.pdp",
                null
            )
            val id = resources.trackingBus
            id.track(event)
            resources.trackFullscreenImage(sku, ContentType.SWIPE)
        }
        FullScreenMediaFragment.Companion
        // fragment.images is indexed by pager position, so it needs at least as many entries as
        // the adapter has pages; a null altText announces an empty string.
        pager.announceForAccessibility(fragment.images[position].altText ?: "")
    }
}
