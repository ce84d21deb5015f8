/*
 * Waits three seconds, then scrolls the pager one page with a 200 ms linear animation, wrapping
 * from the last page to page 0, for as long as the flag is true. The flag is checked only before
 * each wait.
 */
package app.compose3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun promoRefreshLoop(carouselState: PagerState, autoRefreshEnabledState: State<Boolean>) {
    while (autoRefreshEnabledState.value) {
        delay(3000L)
        val nextPage = (carouselState.currentPage + 1).let { if (it >= carouselState.pageCount) 0 else it }
        carouselState.animateScrollToPage(
            nextPage,
            animationSpec = tween(200, easing = LinearEasing),
        )
    }
}
