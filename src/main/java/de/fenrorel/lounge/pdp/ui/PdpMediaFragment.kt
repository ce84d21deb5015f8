/*
 * Shows a product's media in one of two modes: an image pager with a tab-style page indicator, or
 * a video fragment container. showImageGallery and showVideo switch the visible views, call A1_2.x
 * with the video fragment, and set the fullscreen button's icon and description to match the mode.
 * When asked, they also send tracking events. onViewCreated wires the adapter, indicator, page
 * callback and click listener, and reset returns the fragment to the gallery's first page.
 */
package de.fenrorel.lounge.pdp.ui

import accessibility.ExpandedAccessibilityDelegate as ButtonAccessibilityDelegate
import android.os.Bundle
import android.view.View
import viewbinding.viewBinding
import app.listeners.SwitchingClickListener as PdpClickListener
import com.google.android.gms.internal.measurement.A1_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.PdpMediaFragmentBinding
import de.fenrorel.lounge.R
import pagercallbacks.PdpPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import pdp.media.PdpImagePagerAdapter
import app.pdp.tracking.PdpTracker
import app.tracking5.GtmBundleEvent
import videoevents.VideoOpenedEvent

@AndroidEntryPoint
class PdpMediaFragment : Hilt_PdpMediaFragment(), View.OnClickListener {

    override val layoutRes: Int?
        get() = R.layout.pdp_media_fragment

    val binding by viewBinding(PdpMediaFragmentBinding::bind)

    /**
     * When set before onViewCreated, it becomes the root view's height there; later changes are
     * not applied.
     */
    var requestedHeight: Int? = null

    /** The image pager's selected page (PdpPageChangeCallback). */
    var currentImagePosition: Int = 0

    /**
     * Must be set before showImageGallery or showVideo is called with sendEvent true.
     */
    lateinit var tracker: PdpTracker

    /**
     * Assigned in onViewCreated, so calling selectImage before then throws.
     */
    lateinit var imageAdapter: PdpImagePagerAdapter
    var images: List<*>? = null
    /**
     * Must be set before either show method, since both pass it to A1_2.x.
     */
    lateinit var videoFragment: PdpVideoFragment

    /**
     * Selects a specific image of the gallery;
     * position 0 and positions outside the adapter's items are ignored.
     */
    fun selectImage(i: Int) {
        // With 4 images, 3 moves the pager while 0 and 4 are ignored; with no images every call is
        // ignored.
        if (i <= 0 || i >= imageAdapter.images.size) {
            return
        }

        // false jumps straight to the page without a smooth scroll.
        binding.imagePager.setCurrentItem(i, false)
    }

    fun showImageGallery(sendEvent: Boolean) =
        binding.run {
            pageIndicator.visibility = View.VISIBLE
            imagePager.visibility = View.VISIBLE
            videoFragmentContainer.visibility = View.GONE

            // The gallery passes false here, while showVideo passes true.
            A1_2.x(parentFragmentManager, videoFragment, false)

            fullscreenButton.run {
                contentDescription = this@PdpMediaFragment.resources.getString(2131951667)
                setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_zds_fullscreen)
                )
            }
            // The gallery-open event is sent only on request, so reset and other silent switches
            // stay untracked unless they pass true.
            if (sendEvent) {
                tracker.trackingBus.track(
                    GtmBundleEvent("pdp_gallery_open|PDP|Image|Event - PDP - Image", "app.screen.pdp", null)
                )
            }
        }

    fun showVideo(sku: String, sendEvent: Boolean) {

        val binding = binding.apply {
            pageIndicator.visibility = View.INVISIBLE
            imagePager.visibility = View.GONE
            videoFragmentContainer.visibility = View.VISIBLE
        }

        A1_2.x(parentFragmentManager, videoFragment, true)

        // Opening the video sends two events, a GTM one and a video-opened one carrying the SKU.
        if (sendEvent) {
            tracker.trackingBus.track(
                GtmBundleEvent("pdp_video_open|PDP|Video|Event - PDP - Video", "app.screen.pdp", null)
            )
            tracker.trackingBus.track(VideoOpenedEvent(null, sku))
        }

        binding.fullscreenButton.run {
            contentDescription = this@PdpMediaFragment.resources.getString(2131951668)
            setImageDrawable(
                requireContext().getDrawable(R.drawable.ic_zds_exit_fullscreen)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts with no images, so the pager shows no pages until its list is
        // replaced.
        imageAdapter = PdpImagePagerAdapter(this).apply {
            images = emptyList()
        }

        binding.imagePager.adapter = imageAdapter
        // Keeps one page on each side of the current one built.
        binding.imagePager.offscreenPageLimit = 1

        binding.fullscreenButton.accessibilityDelegate = ButtonAccessibilityDelegate()
        binding.fullscreenButton.contentDescription = resources.getString(2131951667)

        val binding = binding
        // The root view's height is changed only when a height was requested beforehand.
        requestedHeight?.let { requestedHeight: Int ->
            requireView().layoutParams = requireView().layoutParams?.apply {
                height = requestedHeight
            }
        }

        // The empty lambda leaves the tabs without text, so the indicator only mirrors the pager's
        // pages.
        TabLayoutMediator(this.binding.pageIndicator, binding.imagePager) { _, _ -> }.attach()
        this.binding.imagePager.registerOnPageChangeCallback(PdpPageChangeCallback(2, this))

        // A tap on the root view goes to the same listener that onClick creates.
        view.setOnClickListener(PdpClickListener(28, this))
    }

    /** A tap on a picture of the pager (PdpImageFragment hands its click to this parent) opens the gallery full screen, as a tap on the view does. */
    override fun onClick(v: View) = PdpClickListener(28, this).onClick(v)

    /**
     * If the video is showing, it first switches back to the gallery and tracks that switch, then
     * scrolls the pager to the first image.
     */
    fun reset() = binding.run {
        if (videoFragmentContainer.visibility == View.VISIBLE) {
            showImageGallery(sendEvent = true)
        }

        imagePager.currentItem = 0
    }
}
