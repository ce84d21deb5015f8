/*
 * Builds slider-shaped composables that ignore the slider state and draw UiHelpers.ActionIcon for
 * the given action. Both builders produce identical content.
 */
package app.ui3

import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable
import app.prefetch.PrefetchAction
import app.security.UiHelpers

internal object ContentLambda {
    fun tabsContent1(contentState: PrefetchAction): @Composable (RangeSliderState) -> Unit = { _ ->
        UiHelpers.ActionIcon(contentState)
    }

    fun tabsContent2(contentState: PrefetchAction): @Composable (RangeSliderState) -> Unit = { _ ->
        UiHelpers.ActionIcon(contentState)
    }
}
