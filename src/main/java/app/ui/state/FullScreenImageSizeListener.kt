/*
 * Reports a full-screen image open (kind 0) or zoom (any other kind) to tracking, once while the
 * matching presenter flag is false. Each report sends a GtmBundleEvent with the product SKU from
 * presenter.message and the reported size. It then calls trackFullscreenImage with CLICK or ZOOM,
 * and sets the flag last so that later calls do nothing.
 */
package app.ui.state

import android.util.Size
import androidx.core.os.bundleOf
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment
import de.fenrorel.lounge.tracking.ga.ContentType

class FullScreenImageSizeListener(val fragment: FullScreenMediaFragment, val kind: Int)
    : Function1<Size, Unit> {
    override fun invoke(it: Size) {
        val fragment = fragment
        when(kind) {
            0 -> {
                val context = FullScreenMediaFragment.Companion
                val presenter = fragment.presenter
                if(!presenter.isVisible) {
                    val sku = presenter.message
                    val resources = presenter.resources
                    // The size is written as width x height; for example, a 1080 by 1920 image
                    // gives "PIX:1080x1920".
                    val additionalInfo = "PIX:${it.width}x${it.height}"
                    val event = GtmBundleEvent(
                        "pdp_image_fullscreen_open|PDP|Image|Event - PDP - Image",
                        "app.screen.pdp",
                        bundleOf(
                            Pair("productSku", sku),
                            Pair("addInfo", additionalInfo)
                        )
                    )
                    val id = resources.trackingBus
                    id.track(event)
                    resources.trackFullscreenImage(sku, ContentType.CLICK)
                    // Setting isVisible blocks further open events for as long as it stays true.
                    presenter.isVisible = true
                }
            }
            else -> {
                val context = FullScreenMediaFragment.Companion
                val presenter = fragment.presenter
                if(!presenter.isEnabled) {
                    val sku = presenter.message
                    val resources = presenter.resources
                    val additionalInfo = "PIX:${it.width}x${it.height}"
                    val event = GtmBundleEvent(
                        "pdp_image_fullscreen_zoom|PDP|Image|Event - PDP - Image",
                        "app.screen.pdp",
                        bundleOf(
                            Pair("productSku", sku),
                            Pair("addInfo", additionalInfo)
                        )
                    )
                    val id = resources.trackingBus
                    id.track(event)
                    resources.trackFullscreenImage(sku, ContentType.ZOOM)
                    // FullScreenPageChangeListener clears isEnabled on a user swipe, so one zoom
                    // event can be sent again for each page reached by swiping.
                    presenter.isEnabled = true
                }
            }
        }
    }
}
