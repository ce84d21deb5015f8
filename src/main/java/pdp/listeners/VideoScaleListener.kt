/*
 * Scales the video fragment's view with a matrix once the player reports the video size, so the
 * picture takes the video's aspect ratio inside the measured view. With the crop flag the scale is
 * derived from the video ratio and the view ratio; without it, the view axis with spare room is
 * shrunk.
 */
package pdp.listeners

import android.graphics.Matrix
import android.media.MediaPlayer
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment

/**
 * VideoScaleListener sets custom scale and pivots for videos.
 */
internal class VideoScaleListener(
    private val context: PdpVideoFragment,
    private val player: MediaPlayer
) : MediaPlayer.OnVideoSizeChangedListener {

    override fun onVideoSizeChanged(mp: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        val videoView = context.videoView
        val viewWidth = videoView.measuredWidth.toFloat()
        val viewHeight = videoView.measuredHeight.toFloat()
        var scaleX = 1f
        var scaleY = 1f
        val pivotX = viewWidth / 2
        var pivotY = viewHeight / 2

        if (context.crop) {
            // toFloat keeps the ratio from being cut by integer division; 1920 by 1080 gives
            // 1.778.
            val videoRatio = videoWidth / videoHeight.toFloat()
            if (videoRatio >= 1f) {
                // For a 1000 by 500 view and a 1.778 video, scaleX is 0.5 × 1.778 = 0.889, so the
                // picture is 889 by 500.
                scaleX = (viewHeight / viewWidth * videoRatio)
            } else {
                scaleY = (1 / videoRatio * (viewWidth / viewHeight))
            }
        } else {
            if (videoHeight / viewHeight > videoWidth / viewWidth) {
                scaleX = (viewHeight / videoHeight * videoWidth / viewWidth)
            } else {
                // For a 1920 by 1080 video in a 1000 by 1000 view, scaleY is 1000/1920 × 1080/1000
                // = 0.5625, and a pivot of 0 keeps the picture at the top.
                scaleY = (viewWidth / videoWidth * videoHeight / viewHeight)
                pivotY = 0f
            }
        }

        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, pivotX, pivotY)
        videoView.setTransform(matrix)

        // The listener removes itself, so only the first size report sets the transform.
        player.setOnVideoSizeChangedListener(null)
    }
}
