/*
 * Keeps the placeholder image and spinner in step with playback: the first rendered frame or the
 * end of buffering hides both, and the start of buffering shows the spinner again.
 */
package pdp.listeners

import android.media.MediaPlayer
import android.view.View
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment

class PdpVideoInfoListener(private val fragment: PdpVideoFragment) : MediaPlayer.OnInfoListener {
    override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                fragment.binding.image.visibility = View.GONE
                fragment.binding.progress.visibility = View.GONE
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                fragment.binding.progress.visibility = View.VISIBLE
            }
        }
        // Returning false reports the info event as not handled.
        return false
    }
}
