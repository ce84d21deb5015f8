/*
 * Ties the fragment's MediaPlayer to the TextureView surface. A player is created when the surface
 * appears, and the player and Surface are released when it is destroyed, so the next surface gets
 * a fresh player.
 */
package pdp.listeners

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment

class PdpVideoSurfaceListener(
    private val fragment: PdpVideoFragment,
) : TextureView.SurfaceTextureListener {

    private var videoSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // A player that already exists is kept rather than replaced.
        if (fragment.mediaPlayer == null) {
            fragment.mediaPlayer = MediaPlayer().also { player ->
                fragment.setUpPlayer(player)
                player.setSurface(Surface(surfaceTexture).also { videoSurface = it })
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        fragment.mediaPlayer?.release()
        fragment.mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }
}
