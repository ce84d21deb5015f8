// Stand-in for the Compose defaults that the project's decompiled composables read through the
// composer stand-in r_2: the pager's fling behaviour and nested-scroll connection (nothing is laid
// out, so no fling moves a page and scrolls pass through untouched) and the top app bar's colours
// (the served TopAppBarColors, from the material3 colour scheme where the caller leaves them out).
package defaults

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.ui.theme.LuxColorScheme

object Defaults {
    /** The pager's fling: with no layout there is no page to snap to, so the velocity is left over. */
    @JvmStatic
    fun flingBehavior(state: PagerState, composer: m_2, changed: Int): TargetedFlingBehavior =
        object : TargetedFlingBehavior {
            override suspend fun ScrollScope.performFling(
                initialVelocity: Float,
                onRemainingDistanceUpdated: (Float) -> Unit,
            ): Float = initialVelocity
        }

    /** The pager's nested-scroll connection: consumes nothing. */
    @JvmStatic
    fun nestedScrollConnection(state: PagerState, orientation: Orientation, composer: m_2, changed: Int): NestedScrollConnection =
        object : NestedScrollConnection {}

    /**
     * The top app bar's colours: container and content (packed colours); a set bit in defaults
     * (1 container, 2 content) takes the colour scheme's surface and onSurface.
     */
    @JvmStatic
    fun toolbarColors(containerColor: Long, contentColor: Long, composer: m_2, defaults: Int): TopAppBarColors {
        val scheme = LuxColorScheme.current(composer)
        val container = if ((defaults and 1) != 0) scheme.surface else Color(containerColor.toULong())
        val content = if ((defaults and 2) != 0) scheme.onSurface else Color(contentColor.toULong())
        return TopAppBarColors(container, container, content, content, content)
    }
}
