/*
 * Shows one image of a pager: it reads a PdpImage from its arguments, loads that image's path into
 * the image view once the view exists, and passes taps on the page up to the parent fragment.
 */
package de.fenrorel.lounge.pdp.ui.adapter

import android.os.Bundle
import android.view.View
import app.async.ArgumentDelegate
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.PdpImagePagerItemBinding
import app.pdp.experiments.PdpImage
import imageloading.loadImage
import viewbinding.viewBinding

@AndroidEntryPoint
class PdpImageFragment : Hilt_PdpImageFragment() {
    var imageArgument by ArgumentDelegate<PdpImage>(null, null, PdpImage::class.java, false)
    private val binding by viewBinding(PdpImagePagerItemBinding::bind)

    override val layoutRes: Int?
        get() = R.layout.pdp_image_pager_item

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pdpImageView.loadImage(imageArgument.imagePath) { }
            // Taps are forwarded with the root view as the clicked view, and only when the parent
            // fragment implements View.OnClickListener; otherwise the tap is dropped.
            root.setOnClickListener { (parentFragment as? View.OnClickListener)?.onClick(it) }
        }
    }
}
