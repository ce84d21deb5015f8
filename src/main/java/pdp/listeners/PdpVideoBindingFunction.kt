/*
 * Builds a PdpVideoFragmentBinding from an inflated root by looking up four child views in a fixed
 * order. id always holds the lookup in progress, so the exception names the first view that is
 * missing.
 */
package pdp.listeners

import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import app.catalog.binding.PdpVideoFragmentBinding
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

class PdpVideoBindingFunction : Function1<View, PdpVideoFragmentBinding> {
    // Binds the video views, failing with the id of the first missing one
    override fun invoke(p1: View): PdpVideoFragmentBinding {
        var id = R.id.error
        val errorView = ViewBindings.findChildViewById<View>(p1, id) as ErrorView?
        if (errorView != null) {
            id = R.id.progress
            val progressView = ViewBindings.findChildViewById<View>(p1, id) as LoungeProgressView?
            if (progressView != null) {
                id = R.id.thumbnail
                val thumbnailView = ViewBindings.findChildViewById<View>(p1, id) as ImageView?
                if (thumbnailView != null) {
                    id = R.id.texture_view
                    val textureView = ViewBindings.findChildViewById<View>(p1, id) as TextureView?
                    if (textureView != null) {
                        // The root itself is cast to RelativeLayout, so a different root type
                        // throws ClassCastException instead of the missing-view error.
                        return PdpVideoFragmentBinding(p1 as RelativeLayout, errorView, progressView, thumbnailView)
                    }
                }

            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric id
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))
    }

    companion object {
        /**
         * One shared stateless instance can serve every call.
         */
        val BINDER = PdpVideoBindingFunction()
    }
}
