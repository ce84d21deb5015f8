/*
 * Shows a product's images in a full-screen pager and, when a video argument is present, a video
 * child fragment that can take the pager's place. onStart attaches to the injected FormState.
 * While isSelected is false, it fills the pager, wires the indicator and adds or reuses the video
 * fragment. Closing, from the expand icon, the pager adapter's callback or the lambda given to
 * z1_2.E, runs onSwipeToClose. That method tracks the close, returns the pager position and video
 * state to the parent PdpFragment's mediaFragment, and pops the parent's child back stack.
 */
package de.fenrorel.lounge.pdp.fullscreen

import android.os.Bundle
import android.view.View
import app.async.ArgumentDelegate
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.a2
import com.google.android.gms.internal.measurement.z1_2
import systembars.setAppearanceLightBars
import app.ui.state.FullScreenImagePagerAdapter
import app.ui.state.FullScreenPageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.databinding.PdpFullScreenMediaFragmentBinding
import app.pdp.experiments.PdpImage
import app.pdp.experiments.PdpVideo
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment
import javax.inject.Inject
import app.recent.DeviceSettings
import app.tracking5.GtmBundleEvent
import viewbinding.viewBinding
import views.setVisible
import app.ui.state.FormState
import app.ui.state.UiEvent

@AndroidEntryPoint
class FullScreenMediaFragment : Hilt_FullScreenMediaFragment(), UiEvent {

    override val layoutRes = 2131558707

    @Inject
    lateinit var presenter: FormState

    @Inject
    lateinit var darkModeManager: DeviceSettings

    /**
     * Video is the only argument typed nullable. Whether it is present decides if the video
     * fragment and the video toggle are set up.
     */
    private var video: PdpVideo? by ArgumentDelegate(null, null, PdpVideo::class.java, true)

    val images: ArrayList<PdpImage> by ArgumentDelegate(null, null, ArrayList::class.java, false)

    private var productSku: String by ArgumentDelegate(null, null, String::class.java, false)

    /**
     * A value of -1 together with a video makes the screen open on the video instead of an image.
     */
    private var currentSelectedPosition: Int by ArgumentDelegate(null, null, Int::class.javaObjectType, false)

    private val binding by viewBinding(PdpFullScreenMediaFragmentBinding::bind)

    /**
     * Assigned only in onStart when a video exists, and read by showVideo.
     */
    lateinit var videoFragment: PdpVideoFragment

    /**
     * Built on first access, which needs an attached activity; its callback closes the screen just
     * as the expand icon does.
     */
    val pagerAdapter by lazy { FullScreenImagePagerAdapter(requireActivity()) { onSwipeToClose() } }

    internal companion object;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden by default and shown in onStart only when a video exists. This icon therefore
        // cannot call showVideo before videoFragment is assigned.
        binding.videoExpandIcon.setVisible(false)

        binding.expandIcon.setOnClickListener { onSwipeToClose() }

        binding.videoExpandIcon.setOnClickListener { showVideo() }

        pagerAdapter.zoomSizeListener = { isZoomed -> binding.expandIcon.setVisible(!isZoomed) }

        z1_2.E(this, false) { onSwipeToClose() }
    }

    private fun onSwipeToClose() {
        // Skipped once the fragment is no longer added, so a late callback does nothing.
        if (isAdded) {
            pagerAdapter.openSizeListener = null
            pagerAdapter.zoomSizeListener = null
            // Throws ClassCastException unless the parent implements Callbacks and is a
            // PdpFragment.
            val callbacks = parentFragment as Callbacks

            val tracker = presenter.resources
            // onStart set hasError to mean a video is present and position -1 was passed, so it
            // chooses the video close event over the gallery one.
            if (presenter.hasError) {
                val trackingEvent = GtmBundleEvent(
                    "pdp_video_fullscreen_close|PDP|Video|Event - PDP - Video",
                    "app.screen.pdp",
                    null
                )
                tracker.trackingBus.track(trackingEvent)
            } else {
                val trackingEvent = GtmBundleEvent(
                    "pdp_gallery_fullscreen_close|PDP|Image|Event - PDP - Image",
                    "app.screen.pdp",
                    null
                )
                tracker.trackingBus.track(trackingEvent)
            }

            // The parent keeps the selected image position outside the pager
            val newCurrentPosition = binding.pdpFullScreenImageViewPager.currentItem
            val pdpFragment = callbacks as PdpFragment
            // The pager's current item is handed back, not the starting argument, so swipes made
            // here carry over to the parent.
            pdpFragment.mediaFragment.selectImage(newCurrentPosition)

            video?.let {
                // The parent updates its video state
                val isVideoState = binding.pdpFullScreenVideoContainer.visibility == View.VISIBLE
                val sku = productSku

                // Once the parent's fragment manager has saved its state, the parent's video or
                // gallery state is left unchanged.
                if (!pdpFragment.parentFragmentManager.isStateSaved) {
                    if (isVideoState) {
                        pdpFragment.mediaFragment.showVideo(sku, false)
                    } else {
                        pdpFragment.mediaFragment.showImageGallery(false)
                    }
                }
            }

            parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)

        val video = video
        val selectedPosition = currentSelectedPosition
        val sku = productSku
        // The pager and video are set up only once per presenter
        if (!presenter.isSelected) {
            presenter.message = sku

            val hasVideo = video != null
            // With a video and selectedPosition -1 this is true and the screen opens on the video.
            // With selectedPosition 2 it is false and the pager starts at item 2.
            presenter.hasError = hasVideo && selectedPosition == -1

            val fragment = presenter.requireView() as FullScreenMediaFragment
            with(fragment.pagerAdapter) {
                // Each image uses its high-resolution path and falls back to imagePath when that
                // is null.
                items =
                    fragment.images.map {
                        it.hiresImagePath
                            ?: it.imagePath
                    }

                notifyDataSetChanged()
            }

            val pager = fragment.binding.pdpFullScreenImageViewPager
            pager.apply {
                adapter = fragment.pagerAdapter
                // Needs at least one image, since first() throws on an empty list. A null altText
                // becomes an empty description.
                contentDescription = fragment.images.first().altText ?: ""
                addOnPageChangeListener(FullScreenPageChangeListener(fragment, this))
                setCurrentItem(fragment.currentSelectedPosition, true)
            }

            // The indicator is attached only when there are two or more images.
            if (fragment.images.size > 1) {
                fragment.binding.pdpCircleIndicator.setupWithViewPager(pager)
            }

            if (video != null) {
                val videoView = presenter.requireView() as FullScreenMediaFragment
                videoView.binding.videoExpandIcon.setVisible(true)

                // Looking up the "video" tag first reuses a child fragment the manager has
                // restored instead of adding a second one.
                var videoFragment =
                    videoView.childFragmentManager.findFragmentByTag("video") as? PdpVideoFragment
                if (videoFragment == null) {
                    videoFragment = PdpVideoFragment()
                    videoFragment.crop = false
                    videoFragment.video = video
                    val transaction = videoView.childFragmentManager.beginTransaction()
                    transaction.add(2131362874, videoFragment, "video")
                    transaction.commit()
                }
                videoView.videoFragment = videoFragment

                if (presenter.hasError) {
                    (presenter.requireView() as FullScreenMediaFragment).showVideo()
                }
            }

            // Set last, after setup completes, so later onStart calls skip the setup.
            presenter.isSelected = true
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.apply {
            setAppearanceLightBars(darkModeManager.isDarkModeOn(context))
            statusBarColor = a2.v(2131099924, this@FullScreenMediaFragment)
        }
        view?.apply {
            // Making the root focusable in touch mode lets requestFocus succeed on touch input.
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    internal fun showVideo() {
        // The video container's visibility set here is what onSwipeToClose later reads as the
        // video state.
        binding.pdpFullScreenImageViewPager.setVisible(false)
        binding.pdpCircleIndicator.setVisible(false)

        binding.pdpFullScreenVideoContainer.setVisible(true)

        binding.videoExpandIcon.isSelected = true
        binding.zoomButton.setText(2131952579)

        A1_2.x(childFragmentManager, videoFragment, true)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        // Uses the same cast as onSwipeToClose and sets the parent's pdpContent back to VISIBLE as
        // this view goes away.
        val keylineFragment = parentFragment as Callbacks as PdpFragment

        keylineFragment.binding.pdpContent.visibility = View.VISIBLE
        super.onDestroyView()
    }
}
