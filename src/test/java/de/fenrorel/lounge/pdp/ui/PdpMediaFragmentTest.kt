package de.fenrorel.lounge.pdp.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.di3.TestLoungeApp
import backend.Backend
import composition.picture
import composition.tap
import de.fenrorel.lounge.R
import de.fenrorel.lounge.pdp.fullscreen.FullScreenMediaFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * From the start (an article's link): a tap on the product page's picture opens the gallery full screen, it pages
 * there, and a tap on its close icon shows the page at the picture reached; full screen also plays the article's video, which the page then shows
 * (its thumbnail gone once the video draws).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpMediaFragmentTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theGalleryOpensFullScreenPagesAndPlaysTheVideo() {
        val page = PdpHost.open("SKU4")
        val gallery = page.mediaFragment
        assertEquals(listOf(backend.url("/media/SKU4.png"), backend.url("/media/SKU4-back.png")),
            gallery.imageAdapter.images.map { it.imagePath.substringBefore('?') })
        // The gallery loads the article's pictures, and the backend serves each of them.
        val requested = mutableListOf<String>()
        PdpHost.settle {
            generateSequence { backend.server.takeRequest(0, TimeUnit.MILLISECONDS) }.mapTo(requested) { it.requestUrl?.encodedPath.orEmpty() }
            "/media/SKU4.png" in requested
        }
        assertTrue(requested.toString(), "/media/SKU4.png" in requested)
        assertEquals(emptyList<String>(), backend.misses.filter { "/media/" in it || "/video/" in it })

        // A tap on the picture opens the gallery full screen over the page, with the large pictures filling it.
        tap(gallery.binding.imagePager)
        var fullScreen: FullScreenMediaFragment? = null
        PdpHost.settle {
            fullScreen = page.childFragmentManager.fragments.filterIsInstance<FullScreenMediaFragment>().firstOrNull()
            fullScreen?.isResumed == true
        }
        assertEquals(View.GONE, page.binding.pdpContent.visibility)
        assertEquals(2, fullScreen!!.pagerAdapter.count)
        val pager = fullScreen!!.requireView().findViewById<ViewPager>(R.id.pdp_full_screen_image_view_pager)
        // Its picture loads and fills it, and it stays open.
        fun shownPicture() = pager.getChildAt(0)?.findViewById<ImageView>(R.id.photo_view)?.drawable
        PdpHost.settle { shownPicture() != null && pager.height > 0 }
        assertNotNull(shownPicture())
        assertEquals(page.requireView().height, pager.height)
        picture(fullScreen!!.requireView(), "full-screen")
        assertEquals(true, fullScreen!!.isResumed)
        pager.currentItem = 1
        tap(fullScreen!!.requireView().findViewById(R.id.expand_icon))
        PdpHost.settle { page.childFragmentManager.fragments.none { it is FullScreenMediaFragment } }

        assertEquals(View.VISIBLE, page.binding.pdpContent.visibility)
        assertEquals(1, gallery.binding.imagePager.currentItem)

        // Full screen again: its video button plays the article's video there, and closing it shows the video on the page.
        tap(gallery.binding.imagePager)
        PdpHost.settle {
            fullScreen = page.childFragmentManager.fragments.filterIsInstance<FullScreenMediaFragment>().firstOrNull()
            fullScreen?.isResumed == true && fullScreen!!.requireView().height > 0
        }
        tap(fullScreen!!.requireView().findViewById(R.id.video_expand_icon))
        PdpHost.settle { fullScreen!!.requireView().findViewById<View>(R.id.pdp_full_screen_video_container).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fullScreen!!.requireView().findViewById<View>(R.id.pdp_full_screen_video_container).visibility)
        assertEquals(backend.url("/video/SKU4.mp4"), fullScreen!!.videoFragment.video.videoUrl)
        tap(fullScreen!!.requireView().findViewById(R.id.expand_icon))
        PdpHost.settle { page.childFragmentManager.fragments.none { it is FullScreenMediaFragment } }

        assertEquals(View.VISIBLE, gallery.binding.videoFragmentContainer.visibility)
        assertEquals(View.GONE, gallery.binding.imagePager.visibility)
        assertEquals(true, gallery.videoFragment.isResumed)

        // Once the device gives the page's video its surface, the video plays, and its first frame takes the thumbnail
        // and the spinner off the video.
        val video = gallery.videoFragment
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.video.videoUrl), ShadowMediaPlayer.MediaInfo(10_000, 0))
        video.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), video.videoView.width, video.videoView.height)
        PdpHost.settle { video.isPrepared }
        assertEquals(View.VISIBLE, video.binding.image.visibility)
        shadowOf(video.mediaPlayer!!).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        assertEquals(View.GONE, video.binding.image.visibility)
        assertEquals(View.GONE, video.binding.progress.visibility)
    }
}

/** A video that the player can't open shows the video's retry, in place of its spinner and thumbnail, and the page stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestLoungeApp::class, qualifiers = "w411dp-h891dp")
class PdpVideoErrorTest {
    private val backend = Backend().start()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior")
    }

    @Test
    fun aVideoThePlayerCannotOpenShowsItsRetry() {
        // The player refuses calls in a wrong state, as a device's does.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE")
        val page = PdpHost.open("SKU4")
        val video = page.mediaFragment.videoFragment
        PdpHost.settle { video.view != null }
        video.videoView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        assertEquals(View.VISIBLE, video.binding.errorView.visibility)
        assertEquals(listOf(View.GONE, View.GONE), listOf(video.binding.progress.visibility, video.binding.image.visibility))
        assertEquals(true, page.isResumed)
    }
}
