/*
 * Holds all the arguments of one horizontal pager call so the composition can run that call again
 * later. Each invocation replays the same captured state, layout values, content lambda and flags
 * against the composer it is given.
 */
package pagerlayout

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import app.rx.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.rx.VerticalAlignment
import composable.ComposableLambda

/** Composes the horizontal pager (com.bumptech.glide.c_2.d) again from its restart scope, with its defaults word. */
class HorizontalPagerRestart(
    private val state: PagerState,
    private val modifier: Modifier?,
    private val contentPadding: g0_2?,
    private val pageSize: PageSize?,
    private val beyondViewportPageCount: Int,
    private val pageSpacing: Float,
    private val verticalAlignment: VerticalAlignment?,
    private val flingBehavior: TargetedFlingBehavior?,
    private val userScrollEnabled: Boolean,
    private val key: ((Any?) -> Any?)?,
    private val nestedScroll: NestedScrollConnection?,
    private val snapPosition: SnapPosition?,
    private val overscrollEffect: OverscrollEffect?,
    private val pageContent: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (m_2, Int) -> Unit {
    /**
     * The Int passed in is ignored. The changed and defaults values stored at construction are
     * what reach the pager call, so every rerun uses the first call's flags.
     */
    override fun invoke(composer: m_2, ignored: Int) {
        // Arguments go in the constructor's order, with the composer placed after pageContent.
        // changed is passed with its lowest bit set, so 6 becomes 7 and 7 stays 7. defaults is
        // passed as stored.
        com.bumptech.glide.c_2.d(
            state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment,
            flingBehavior, userScrollEnabled, key, nestedScroll, snapPosition, overscrollEffect, pageContent, composer,
            b_2.B(changed or 1), defaults,
        )
    }
}
