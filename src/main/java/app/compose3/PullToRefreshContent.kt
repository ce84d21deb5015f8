/*
 * Returns a Compose box body that draws the Material pull-to-refresh indicator centred at the top
 * and coloured from the theme, following the given pull state; every kind value gives the same
 * indicator.
 */
package app.compose3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalLuxColors

@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshContent(indicatorState: PullToRefreshState, kind: Int): @Composable BoxScope.() -> Unit = {
    when (kind) {
        0 -> {
            // isRefreshing is fixed to false, so the indicator only follows the pull distance held
            // in indicatorState and never shows its refreshing form.
            PullToRefreshDefaults.Indicator(
                state = indicatorState,
                isRefreshing = false,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = LocalLuxColors.current.refreshContainer,
                color = LocalLuxColors.current.refreshIndicator
            )
        }
        else -> {
            PullToRefreshDefaults.Indicator(
                state = indicatorState,
                isRefreshing = false,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = LocalLuxColors.current.refreshContainer,
                color = LocalLuxColors.current.refreshIndicator
            )
        }
    }
}
