package app.catalog2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import views.setVisible

// mode 0 listens to the animation that hides the item count chip, any other mode to the one that shows it
internal class ChipAnimationListener(
    private val fragment: CatalogFragment,
    private val mode: Int,
) : AnimatorListenerAdapter() {

    /**
     * Hide animator listener (mode 0); any other mode shows the chip as soon as its animation
     * starts.
     */
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {
                // Hiding is dropped while the chip is being shown; listeners are detached so cancel() does not hide it
                if (fragment.itemCountChipShowAnimator.isRunning ||
                    fragment.itemCountChipShowAnimator.isStarted
                ) {
                    animation.removeAllListeners()
                    animation.cancel()
                    // Re-attached after the cancel so the next run of this animator still gets
                    // these callbacks.
                    animation.addListener(this)
                }
                super.onAnimationStart(animation)
            }
            else -> fragment.binding.catalogItemCountChip.setVisible(true)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            // Android also calls this after cancel() while listeners are attached, so an
            // interrupted hide still leaves the chip gone.
            0 -> fragment.binding.catalogItemCountChip.setVisible(false)
            else -> super.onAnimationEnd(animation)
        }
    }
}
