/*
 * Restarts one of two composables with arguments captured at construction, calling a_2.c when kind
 * is 0 and a_2.b for every other kind.
 */
package animation2

import androidx.compose.animation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import composition.ContentLambda
import kotlin.jvm.internal.Lambda
import modifier.ScopedModifier
import modifier.ViewModifier

/**
 * Restart lambda that re-invokes one of two composables, chosen by [kind].
 */
class AnimatedContentBuilder(
    private val shouldAnimate: Boolean,
    private val modifier: ViewModifier,
    private val enter: EnterSpec,
    private val exit: ExitSpec,
    private val label: String,
    private val content: ContentLambda,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is ignored; each branch sets bit 0 of the captured changed
        // value and passes it through updateChangedFlags.
        when (kind) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                a_2.c(shouldAnimate, modifier, enter, exit, label, content, composer, flags, defaults)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                // Kinds other than 0 need modifier to be a ScopedModifier, or this cast throws
                // ClassCastException.
                a_2.b(shouldAnimate, modifier as ScopedModifier, enter, exit, label, content, composer, flags, defaults)
            }
        }
    }
}
