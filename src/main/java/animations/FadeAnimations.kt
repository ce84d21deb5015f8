package animations

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** The product page cart badge's fades (PdpCartBadgeCustomView). */
object FadeAnimations {
    /** From fully visible to transparent over [durationMillis]. */
    fun fadeOut(durationMillis: Long): Animation = AlphaAnimation(1f, 0f).apply { duration = durationMillis }
}
