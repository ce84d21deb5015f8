/*
 * Wraps an optional sign-on model and six transition callbacks in a function object with the
 * (AnimatedVisibilityScope, Composer, Int) shape that animated content takes, so SignOnContent can
 * be drawn inside an animation.
 */
package app.authentication.sso

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedSignOnContent(
    private val model: SignOnAuthUiModel?,
    private val isVisible: Boolean,
    private val enterTransition: () -> Unit,
    private val exitTransition: () -> Unit,
    private val slideIn: () -> Unit,
    private val slideOut: () -> Unit,
    private val scaleIn: () -> Unit,
    private val scaleOut: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Nothing is drawn when model is null. Otherwise SignOnContent gets the stored values,
        // null after scaleOut, the same composer and 0; scope and changed are not passed on.
        model?.let {
            SignOnContent(
                model = it,
                isVisible = isVisible,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                slideIn = slideIn,
                slideOut = slideOut,
                scaleIn = scaleIn,
                scaleOut = scaleOut,
                null,
                composer,
                0
            )
        }
    }
}
