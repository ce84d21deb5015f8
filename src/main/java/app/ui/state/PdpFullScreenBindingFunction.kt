/*
 * Binds the full-screen media layout to a PdpFullScreenMediaFragmentBinding by looking up seven
 * required children under the given root in a fixed order. Each lookup must succeed before the
 * next one runs. The first missing view ends the chain, and the thrown exception names that view's
 * resource. The progress view is checked for presence but is not passed to the binding.
 */
package app.ui.state

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.binding.PdpFullScreenMediaFragmentBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.pdp.fullscreen.FullScreenImagePager
import de.fenrorel.lounge.ui.view.LoungeProgressView
import kotlin.jvm.internal.Lambda

class PdpFullScreenBindingFunction
    : Lambda<PdpFullScreenMediaFragmentBinding>(1), (View) -> PdpFullScreenMediaFragmentBinding {
    override fun invoke(p0: View): PdpFullScreenMediaFragmentBinding {
        // Tracks the id of the child currently looked up, for the error message below
        var id = 2131362853
        // A child of the wrong type fails the nullable cast with a ClassCastException instead of
        // reaching the missing-view message.
        val pdpCircleIndicator = ViewBindings.findChildViewById<View>(p0, 2131362853) as TabLayout?
        if (pdpCircleIndicator != null) {
            id = 2131362872
            val imageView = ViewBindings.findChildViewById<View>(p0, 2131362872) as ImageView?
            if (imageView != null) {
                id = 2131362873
                val pdpFullScreenImageViewPager = ViewBindings.findChildViewById<View>(p0, 2131362873) as FullScreenImagePager?
                if (pdpFullScreenImageViewPager != null) {
                    id = 2131362874
                    val pdpFullScreenVideoContainer = ViewBindings.findChildViewById<View>(p0, 2131362874) as FrameLayout?
                    if (pdpFullScreenVideoContainer != null) {
                        id = 2131362877
                        if ((ViewBindings.findChildViewById<View>(p0, 2131362877) as LoungeProgressView?) != null) {
                            id = 2131362892
                            val toggleRow = ViewBindings.findChildViewById<View>(p0, 2131362892) as LinearLayout?
                            if (toggleRow != null) {
                                id = 2131362893
                                val toggleLabel = ViewBindings.findChildViewById<View>(p0, 2131362893) as TextView?
                                if (toggleLabel != null) {
                                    // The root itself must be a LinearLayout, otherwise this cast
                                    // throws even though all children were found.
                                    return PdpFullScreenMediaFragmentBinding(
                                        p0 as LinearLayout,
                                        pdpCircleIndicator,
                                        imageView,
                                        pdpFullScreenImageViewPager,
                                        pdpFullScreenVideoContainer,
                                        toggleRow,
                                        toggleLabel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the pager lookup returns null, id was last set just before that lookup, so
        // the message names the pager's resource and the later views are never searched.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One stateless shared instance, so callers can pass the same function object every time.
         */
        val bindFunction = PdpFullScreenBindingFunction()
    }
}
