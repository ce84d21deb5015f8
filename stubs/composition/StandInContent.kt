// Where the served Compose UI meets the composer stand-in r_2: a served ComposeView (or any served
// composable) shows a decompiled composable lambda (composer, changed) by composing it in a
// stand-in composition of its own (an r_2, given the view's context), and composes it
// again after each state write. The stand-in records nodes and draws nothing.
package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.r_2
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

/** Composes content, a decompiled composable lambda, in a stand-in composition. */
@Composable
fun StandInContent(content: Any) {
    val context = LocalContext.current
    val composer = remember(content) {
        r_2().apply {
            setContext(context)
            setContent(content)
        }
    }
    LaunchedEffect(composer) {
        r_2.writes().collect { composer.recomposeIfInvalid() }
    }
}

/** Shows a decompiled composable lambda in this view (the served setContent takes a composable). */
fun ComposeView.setContent(content: composable.ComposableLambda) = setContent { StandInContent(content) }
