// Stand-in for Compose foundation's pager layout under the name that the project's decompiled
// composables call it by: records a "Pager" node in the composer stand-in r_2 with its state and
// orientation, and composes every page's content in it (page scope, page index, composer, flags).
// composition.StandInContent shows each page in the served pager.
package pagerimpl

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Lambdas
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

object PagerLayout {
    @JvmStatic
    fun pager(
        modifier: Any?, state: PagerState, contentPadding: Any?, orientation: Orientation, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscrollEffect: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
        pageSize: Any?, pageNestedScrollConnection: Any?, key: Any?, alignment: Any?, snapPosition: Any?,
        pageContent: Any, composer: m_2, changed: Int, changed1: Int,
    ) {
        val impl = composer as r_2
        val node = impl.open("Pager")
        node.props["modifier"] = modifier
        node.props["state"] = state
        node.props["orientation"] = orientation
        node.props["pageCount"] = state.pageCount
        try {
            for (page in 0 until state.pageCount) {
                Lambdas.invoke(pageContent, null, page, composer, 0)
            }
        } finally {
            impl.close()
        }
    }
}
