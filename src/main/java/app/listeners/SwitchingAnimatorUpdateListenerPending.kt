package app.listeners

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.AsyncUpdates
import lottiedraw.CompositionDrawable
import popupmenu.PopupHolder
import progressanim.ProgressAnimation
import redraw.RedrawHost

// Kinds of SwitchingAnimatorUpdateListener that nothing in the sources constructs (only 1 are built: LifecycleValueAnimator). Their branches
// name classes that exist nowhere; each returns to SwitchingAnimatorUpdateListener once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class SwitchingAnimatorUpdateListenerPending(val kind: Int, val target: Any?) {

    // from: override fun onAnimationUpdate(animation: ValueAnimator) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                val delegate = target as PopupIconDelegate
                // The animator must produce Float values, or the cast throws. The value is used
                // directly as alpha.
                val progress = (p1 as ValueAnimator).animatedValue as Float

                delegate.iconView.setAlpha(progress)
            }
            2 -> {
                val host = target as RedrawHost
                // The popup must be a PopupHolder whose content view has a View parent. That
                // parent is invalidated on every frame.
                val parent = (host.popup as PopupHolder).contentView.parent as View
                parent.invalidate()
            }
        else -> Unit
    }

    /**
     * This constructor always selects kind 2, the popup redraw branch.
     */
    constructor(host: RedrawHost, view: View) : this(2, host)

// The else branch of SwitchingAnimatorUpdateListener.onAnimationUpdate (a Lottie composition drawable's progress): only kind 1 (LifecycleValueAnimator) is built.
    fun part2(): Any? = when (kind) {
            else -> {
                val drawable = target as CompositionDrawable
                // With async updates enabled, only a redraw is requested. Otherwise the layer
                // progress is set from the animator, and this is skipped when there is no layer.
                if (drawable.asyncUpdates == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val layer = drawable.compositionLayer
                    layer?.setProgress(drawable.animator.currentValue())
                }
            }
    }
}
