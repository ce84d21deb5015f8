/*
 * Shows the benefit bar as an auto-scrolling horizontal pager that slides open and closed with
 * visibility. AnimatedBanner owns the auto-scroll flag, and promoRefreshLoop reads that flag to
 * page forward. When touch exploration is on, the pager can be tapped to flip the flag. A flip
 * changes the LaunchedEffect key, which restarts or ends the loop.
 */
package app.compose3

import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.campaign.USPBarItemUiModel
import app.campaign.UspBarUiModel
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppColors as LocalLuxColors

val ContentPadding = 24.dp
val ItemSpacing = 32.dp

private val items = listOf(
    USPBarItemUiModel(text = "Brands you love", iconResId = 2131231023, flipIcon = false),
    USPBarItemUiModel(text = "Up to 75\\%* off daily", iconResId = 2131231264, flipIcon = false),
    USPBarItemUiModel(text = "Free returns", iconResId = 2131231344, flipIcon = true),
)

/**
 * isRotated mirrors the icon horizontally by scaling x by -1; it does not turn it.
 */
@Composable
fun BenefitIcon(@DrawableRes iconResId: Int, isRotated: Boolean) {
    Image(
        painter = painterResource(iconResId),
        contentDescription = null,
        modifier = Modifier.size(ContentPadding).scale(if (isRotated) -1f else 1f, 1f),
    )
}

/**
 * The text's weight with fill false lets it shrink so both icons keep their room. Overflowing text
 * ends in an ellipsis.
 */
@Composable
fun BenefitRow(item: USPBarItemUiModel, modifier: Modifier = Modifier) {
    // Allow wrapping when the user has enlarged the font
    val maxLines = if (LocalDensity.current.fontScale > 1f) Int.MAX_VALUE else 1
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            BenefitIcon(item.iconResId, item.flipIcon)
            Text(
                text = item.text,
                modifier = Modifier.padding(horizontal = SpacingTokens.small).weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = TextStyle(color = LocalLuxColors.current.text, fontSize = 14.sp),
            )
            BenefitIcon(item.iconResId, item.flipIcon)
        }
    }
}

@Composable
fun AnimatedBanner(uiModel: UspBarUiModel, visible: Boolean) {
    val context = LocalContext.current
    // Remembered so the system service is looked up once per composition; it may be null, which
    // the next check treats as no touch exploration.
    val accessibilityManager = remember { context.getSystemService(AccessibilityManager::class.java) }
    val isTouchExplorationEnabled = accessibilityManager != null &&
        accessibilityManager.isEnabled &&
        accessibilityManager.isTouchExplorationEnabled
    // Recreated as the current visible value whenever visible or touch exploration changes, so
    // hiding the banner stops auto-scroll and showing it starts again.
    val accessibilityState = remember(visible, isTouchExplorationEnabled) { mutableStateOf(visible) }
    var modifier: Modifier = Modifier
    // Only screen reader users who can see the banner get a tappable pager; the label reflects
    // whether scrolling is currently on.
    if (isTouchExplorationEnabled && visible) {
        // Lets screen reader users toggle the automatic scrolling
        val label = stringResource(if (readFlag(accessibilityState)) 2131951666 else 2131951669)
        modifier = modifier.clickable(onClickLabel = label) {
            accessibilityState.value = !accessibilityState.value
        }
    }
    // The page count is read through a lambda, so it follows the current item list.
    val carouselState = rememberPagerState { uiModel.items.size }
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        HorizontalPager(state = carouselState, modifier = modifier) { page ->
            BenefitRow(uiModel.items[page] as USPBarItemUiModel)
        }
    }
    // Keyed on the flag's value: toggling cancels the running loop and starts a new one, which
    // returns at once when the flag is false.
    LaunchedEffect(readFlag(accessibilityState)) {
        promoRefreshLoop(carouselState, accessibilityState)
    }
}

/**
 * Reading value inside composition subscribes the caller, so a flag change recomposes it.
 */
fun readFlag(state: State<Boolean>): Boolean = state.value
