/*
 * A fixed AnimatedVisibility content lambda that only calls RevealedContent and ignores its scope.
 */
package search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.rx.RevealedContent

internal val VisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
    {
        RevealedContent()
    }
