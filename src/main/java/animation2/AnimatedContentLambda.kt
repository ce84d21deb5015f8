/*
 * Restarts a transition-driven composable by passing the captured transition, selector, modifier,
 * enter and exit specs, callback and content back to a_2.a.
 */
package animation2

import androidx.compose.animation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import composition.ContentLambda
import kotlin.jvm.internal.Lambda
import modifier.ViewModifier
import motion.StateTransition

/**
 * Restart lambda that re-invokes the composable with the captured arguments.
 */
class AnimatedContentLambda(
    private val transition: StateTransition,
    private val selector: Function1<*, *>,
    private val modifier: ViewModifier,
    private val enter: EnterSpec,
    private val exit: ExitSpec,
    private val callback: Function2<*, *, *>,
    private val content: ContentLambda,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is unused; the flags come from the captured changed value with
        // bit 0 set, passed through updateChangedFlags.
        a_2.a(transition, selector, modifier, enter, exit, callback, content, composer, updateChangedFlags(changed or 1))
    }
}
