package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Animates a height from [from] to [to] over [duration] ms, handing each value to [onUpdate] and
 * calling [onEnd] once done. It is cancelled when the owner's lifecycle is destroyed.
 */
class HeightAnimation(
    val from: Float,
    val to: Float,
    val duration: Long,
    val onUpdate: (Float) -> Unit,
    val onEnd: () -> Unit,
) {
    fun start(owner: LifecycleOwner) {
        val animator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
        }
        animator.addUpdateListener { onUpdate(it.animatedValue as Float) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                owner.lifecycle.removeObserver(observer)
                onEnd()
            }
        })
        owner.lifecycle.addObserver(observer)
        animator.start()
    }
}
