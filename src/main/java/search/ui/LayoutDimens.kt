/*
 * Shared sizes for the search button area: a 48dp touch target with side padding on each side, a
 * 300 ms Dp animation for Boolean transitions, a width that can switch to the full screen width,
 * and the status bar height in Dp.
 */
package search.ui

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose.SpacingTokens

object LayoutDimens {
    val minTargetSize = 48.dp

    val sidePadding = SpacingTokens.regular
    /**
     * The target plus padding on both sides. Example: with 16dp spacing this is 48 + 32 = 80dp.
     */
    val totalWidth = minTargetSize + sidePadding * 2

    @Composable
    fun animateDpForState(transition: Transition<Boolean>, valueForState: (Boolean) -> Dp): State<Dp> =
        transition.animateDp(transitionSpec = { tween(durationMillis = 300) }) { valueForState(it) }

    @Composable
    fun buttonAreaWidth(): Dp {
        val configuration = LocalConfiguration.current
        // When fillsScreenWidth() is true, the area uses the configuration's screen width in dp;
        // otherwise it uses totalWidth.
        return if (fillsScreenWidth()) configuration.screenWidthDp.dp else totalWidth
    }

    @Composable
    fun statusBarHeight(): Dp {
        val density = LocalDensity.current
        // getTop returns pixels, which are converted with the current density. Example: 72px at
        // density 3 is 24dp.
        return with(density) { WindowInsets.statusBars.getTop(this).toDp() }
    }
}
