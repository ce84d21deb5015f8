/*
 * Binds a pager item's root view to PdpImagePagerItemBinding by finding its required PdpImageView
 * child.
 */
package pdp.media

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import databinding.PdpImagePagerItemBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.ui.view.image.PdpImageView

internal object PdpImageItemBinder : (View) -> PdpImagePagerItemBinding {

    override fun invoke(view: View): PdpImagePagerItemBinding {
        val id = R.id.pdpImageView
        // If no child has this id, the NullPointerException names the missing view by its resource
        // name.
        val imageView = ViewBindings.findChildViewById<View>(view, id) as PdpImageView? ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // The root is cast to FrameLayout, so the item layout's root must be a FrameLayout.
        return PdpImagePagerItemBinding((view as FrameLayout), imageView)
    }
}
