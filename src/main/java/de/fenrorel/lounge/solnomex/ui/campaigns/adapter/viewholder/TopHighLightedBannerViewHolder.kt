/*
 * Shows a top banner block. bind casts the item to ThbBlockViewModel, loads its image into the
 * banner and shows the trimmed call-to-action text. The image view's tag remembers the last URL,
 * so rebinding with the same image keeps the current drawable on screen while it loads again.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.fenrorel.lounge.solnomex.R
import de.fenrorel.lounge.solnomex.ui.model.BasicSolnoMexBlockViewModel
import de.fenrorel.lounge.solnomex.ui.model.ThbBlockViewModel
import de.fenrorel.lounge.ui.common.ImageRequest
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder
import zloungex.setVisibility

class TopHighLightedBannerViewHolder private constructor(view: View) :
    BaseViewHolder<BasicSolnoMexBlockViewModel>(view) {

    private val titleTextView: TextView = view.findViewById(R.id.thb_title_text_view)
    private val bannerImageView: ImageView = view.findViewById(R.id.thb_banner_image_view)

    override fun bind(item: BasicSolnoMexBlockViewModel) {
        // Any other block type throws ClassCastException here, so the adapter must send only
        // banner items to this holder.
        val viewModel = item as ThbBlockViewModel
        // A null image URL throws here, because this block requires an image.
        val imageUrl = viewModel.imageUrl!!
        val imageRequest = ImageRequest.create(imageUrl, bannerImageView)
        val title = viewModel.ctaText?.trim()
        // Keep the current drawable as placeholder when the same image is already shown
        if (bannerImageView.tag != null) {
            if (bannerImageView.tag == item.imageUrl) {
                imageRequest.placeHolderDrawable(bannerImageView.drawable)
            } else {
                bannerImageView.tag = item.imageUrl
            }
        } else {
            bannerImageView.tag = item.imageUrl
        }
        imageRequest.fetch()
        titleTextView.text = title
        // The title is hidden when it is null, empty, or blank after trimming, such as "  ".
        titleTextView.setVisibility(!title.isNullOrBlank())
    }

    companion object {
        fun create(viewGroup: ViewGroup): TopHighLightedBannerViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.top_highlighted_banner_item_layout,
                    viewGroup,
                    false,
                )

            return TopHighLightedBannerViewHolder(view)
        }
    }
}
