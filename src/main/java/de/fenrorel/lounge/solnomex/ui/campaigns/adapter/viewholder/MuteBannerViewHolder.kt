/*
 * Shows a banner image in a list row and reloads it on each bind. The ImageView tag remembers
 * which URL was shown last, so a repeated URL keeps the old drawable on screen while it loads.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class MuteBannerViewHolder private constructor(view: View) : BaseViewHolder<BasicSolnoMexBlockViewModel>(view) {

    private val bannerImageView: ImageView = view.findViewById(R.id.mute_banner_image_view)

    override fun bind(item: BasicSolnoMexBlockViewModel) {
        // imageUrl must be non-null; a null value throws here before any request starts.
        val request = ImageRequest.create(item.imageUrl!!, bannerImageView)

        // Same image already shown: keep the current drawable as placeholder while reloading
        if (bannerImageView.tag != null && bannerImageView.tag.equals(item.imageUrl)) {
            request.placeHolderDrawable(bannerImageView.drawable)
        } else {
            // A new URL is recorded so the next bind with the same URL takes the placeholder
            // branch.
            bannerImageView.tag = item.imageUrl
        }
        request.fetch()
    }

    companion object {
        fun create(viewGroup: ViewGroup): MuteBannerViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.mute_banner_item_layout, viewGroup, false)
            return MuteBannerViewHolder(view)
        }
    }
}
