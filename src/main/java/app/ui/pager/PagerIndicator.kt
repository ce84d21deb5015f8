package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

/**
 * One dot a page, the current page's dot filled. With more pages than maxDots, the dots show a
 * window of maxDots pages around the current one.
 */
@Composable
fun PagerIndicator(state: PagerState, modifier: Modifier, maxDots: Int) {
    val count = state.pageCount
    val current = state.currentPage
    val first = (current - maxDots / 2).coerceIn(0, (count - maxDots).coerceAtLeast(0))
    val colors = LocalAppColors.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (page in first until minOf(count, first + maxDots)) {
            Box(Modifier.size(6.dp).background(if (page == current) colors.textPrimary else colors.border, CircleShape))
        }
    }
}
