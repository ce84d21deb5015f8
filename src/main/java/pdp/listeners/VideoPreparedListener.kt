/*
 * When the player finishes preparing, marks the video fragment as prepared, hides its error view,
 * starts playback only if the fragment is visible, and sets looping.
 */
package pdp.listeners

import android.media.MediaPlayer
import androidx.core.view.isVisible
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment

internal class VideoPreparedListener(
    private val context: PdpVideoFragment,
    private val player: MediaPlayer
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        context.isPrepared = true
        context.binding.pdpVideoError.isVisible = false
        if (context.isVisible) {
            player.start()
        }
        player.isLooping = true
    }
}
