// Where the served Compose UI meets the composer stand-in r_2: a served ComposeView (or any served
// composable) shows a decompiled composable lambda (composer, changed) by composing it in a
// stand-in composition of its own (an r_2, given the view's context, the hosting composition's locals and its context), and composes it
// again after each state write. The stand-in records nodes and draws nothing.
package composition

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import units.ScreenDensity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/** Composes content, a decompiled composable lambda, in a stand-in composition. */
@Composable
fun StandInContent(content: Any) {
    // A gone view's content is not composed: the stand-in draws nothing (the catalog's compose grid,
    // gone while its list shows).
    if ((LocalView.current.parent as? View)?.visibility == View.GONE) return
    val context = LocalContext.current
    val host = currentComposer.currentCompositionLocalMap
    val density = LocalDensity.current
    val parent = rememberCompositionContext()
    val composer = remember(content) {
        r_2().apply {
            setContext(context)
            setHost(host)
            setParent(parent)
            // The project's composables read the host's density under the local R0.r0_2.h, as a ScreenDensity.
            provide(R0.r0_2.h, object : ScreenDensity, Density by density {})
            setContent(content)
        }
    }
    LaunchedEffect(composer) {
        r_2.writes().collect { composer.recomposeIfInvalid() }
    }
}

/** Shows a decompiled composable lambda in this view (the served setContent takes a composable). */
fun ComposeView.setContent(content: composable.ComposableLambda) = setContent { StandInContent(content) }
