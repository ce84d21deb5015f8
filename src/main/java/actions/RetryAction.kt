package actions

import android.view.View
import de.fenrorel.lounge.pdp.ui.PdpVideoFragment

/**
 * An error view's retry, by kind (the code builds kind 18: the product video's). It hides the
 * error, shows the thumbnail again and sets the player up anew, which shows the progress until the
 * video is prepared; without a player (no surface yet) the surface listener builds one later.
 */
class RetryAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        val fragment = target as PdpVideoFragment
        fragment.binding.errorView.hideError()
        fragment.binding.image.visibility = View.VISIBLE
        fragment.mediaPlayer?.let { player ->
            player.reset()
            fragment.setUpPlayer(player)
        }
    }
}
