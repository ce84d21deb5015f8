/*
 * Shows a list of image URLs in a swipeable full-screen pager that opens at a given position. The
 * URLs and the start position arrive as fragment arguments and are copied into the fields in
 * onViewCreated, before the adapter is built. There are two ways to close. The close button goes
 * back and records a close event. A tap on an image goes back without recording one. Each page
 * change after setup records a swipe event.
 */
package de.fenrorel.lounge.pdp.fullscreen

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.pdp.R
import de.fenrorel.lounge.pdp.di.DaggerPdpComponent
import de.fenrorel.lounge.pdp.tracking.PdpTracker
import de.fenrorel.lounge.ui.base.BaseFragment
import javax.inject.Inject

@FragmentWithArgs
class FullScreenImageFragment : BaseFragment() {

    @Arg
    lateinit var imageUrls: ArrayList<String>

    @Arg
    var currentSelectedPosition: Int = 0

    @Inject
    lateinit var tracker: PdpTracker

    private val fullScreenListener = object : FullScreenImageListener {
        override fun exitFullScreenMode() {
            activity?.onBackPressed()
        }
    }

    override fun inject(componentProvider: CoreComponentProvider) =
        DaggerPdpComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)

    override fun layoutId(): Int? = R.layout.pdp_full_screen_image_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before imageUrls is read below, because the lateinit field is only set
        // here.
        FullScreenImageFragmentBuilder.injectArguments(this)

        val imagePagerAdapter =
            FullScreenImagePagerAdapter(requireActivity(), fullScreenListener).apply {
                setItems(imageUrls)
            }

        view.findViewById<View>(R.id.pdp_full_screen_image_close_button).setOnClickListener { close() }
        view.findViewById<ViewPager>(R.id.pdp_full_screen_image_view_pager).apply {
            adapter = imagePagerAdapter
            setCurrentItem(currentSelectedPosition, true)
            // The listener is added after setCurrentItem, so the jump to the starting page is not
            // tracked as a swipe.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    tracker.trackFullscreenSwipeEvent()
                }
            })
        }
    }

    private fun close() {
        requireActivity().onBackPressed()
        tracker.trackFullscreenCloseEvent()
    }
}
