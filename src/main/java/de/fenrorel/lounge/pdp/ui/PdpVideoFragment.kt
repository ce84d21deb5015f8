/*
 * Plays a product video on a TextureView, showing the thumbnail and a progress indicator until
 * playback is ready. setUpPlayer wires a MediaPlayer to listener objects that call back into this
 * fragment, sets the video URL and starts asynchronous preparation. If the source cannot be set,
 * it shows the retry error view instead. onPause and onResume pause and restart the stored player,
 * and isPrepared keeps onResume from starting a player that is not ready.
 */
package de.fenrorel.lounge.pdp.ui

import actions.RetryAction
import android.media.MediaPlayer
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import app.async.ArgumentDelegate
import app.textfield.ErrorListener
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.databinding.PdpVideoFragmentBinding
import de.fenrorel.lounge.R
import design.ImageRequestConfig
import app.pdp.experiments.PdpVideo
import imageloading.loadImage
import pdp.listeners.PdpVideoInfoListener
import pdp.listeners.PdpVideoSurfaceListener
import pdp.listeners.VideoPreparedListener
import pdp.listeners.VideoScaleListener
import viewbinding.viewBinding

@AndroidEntryPoint
class PdpVideoFragment : Hilt_PdpVideoFragment() {

    var crop by ArgumentDelegate<Boolean>(null, null, Boolean::class.javaObjectType, false)
    var video by ArgumentDelegate<PdpVideo>(null, null, PdpVideo::class.java, false)

    override val layoutRes: Int get() = R.layout.pdp_video_fragment
    val binding by viewBinding(PdpVideoFragmentBinding::bind)

    lateinit var videoView: TextureView
    var mediaPlayer: MediaPlayer? = null
    /**
     * Cleared by setUpPlayer; onResume starts playback only while this is true.
     */
    var isPrepared = false

    fun setUpPlayer(player: MediaPlayer) {
        // Reset first, so a resume during re-preparation does not start the player.
        isPrepared = false
        binding.progress.visibility = View.VISIBLE
        player.setOnErrorListener(ErrorListener(1, this))
        player.setOnVideoSizeChangedListener(VideoScaleListener(this, player))
        try {
            // setDataSource must succeed before prepareAsync can be called. On failure the method
            // returns before preparing, leaving the retry view shown and both the progress
            // indicator and the thumbnail hidden.
            player.setDataSource(video.videoUrl)
        } catch (e: Throwable) {
            binding.errorView.showRetry()
            binding.progress.visibility = View.GONE
            binding.image.visibility = View.GONE
            watchdog.error("video playback error", e)
            return
        }
        player.prepareAsync()
        player.setOnPreparedListener(VideoPreparedListener(this, player))
        player.setOnInfoListener(PdpVideoInfoListener(this))
    }

    override fun onPause() {
        // Pausing only while playing avoids calling pause in a player state where MediaPlayer does
        // not allow it.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isPrepared) {
            mediaPlayer?.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoView = view.findViewById(R.id.pdp_videoView)
        videoView.surfaceTextureListener = PdpVideoSurfaceListener(this)

        // When crop is false the thumbnail is fitted whole; otherwise the scale type from the
        // layout is kept.
        if (!crop) {
            binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        binding.image.loadImage(video.thumbnailUrl, ImageRequestConfig(27))
        binding.errorView.setRetryActionListener(RetryAction(18, this))
    }
}
