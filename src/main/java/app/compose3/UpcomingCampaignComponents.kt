/*
 * Draws the top picks block: a header with the title and a see-all link button, above a horizontal
 * carousel of cards, with a divider line along the bottom edge. showUpcomingCampaign builds the
 * column and routes the callbacks. The header's see-all reports true and the carousel's see-all
 * reports false. UpcomingCampaignComponents.thbBlock turns that flag into a RecoSeeAllSource value
 * for callers that pass the composer directly. showArticleList measures the row's height and
 * passes it to topPicksArticleItems. z1_2.B() picks both the divider color and which link button
 * kind is used.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.campaign.CarouselArticleUiModel
import app.campaign.CampaignModel as CategoryItemUiModel
import app.campaign.TopPicksBlockUiModel
import app.text.StringFormatter
import app.ui.button.PrimaryLinkButton
import app.ui.button.SecondaryLinkButton
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppColors as LocalLuxColors
import app.ui.theme.LocalLuxTypography
import article.ui.MiniArticleUiPropertiesDefaults
import com.google.android.gms.internal.measurement.z1_2
import kotlinx.collections.immutable.ImmutableList

val DefaultHeight = 250.dp

/**
 * Stacks the header over the carousel. The same onSeeAllClick serves both see-all entry points,
 * told apart by its Boolean argument.
 */
@Composable
fun showUpcomingCampaign(
    topPicksBlock: TopPicksBlockUiModel,
    onHeaderClicked: () -> Unit,
    onArticleClick: (Int, CarouselArticleUiModel) -> Unit,
    onSeeAllShown: () -> Unit,
    onSeeAllClick: (Boolean) -> Unit,
    modifier: Modifier
) {
    // Picks one of two color resources by z1_2.B(). The drawBehind lambda below captures the
    // result.
    val dividerColor = colorResource(if (z1_2.B()) 2131099856 else 2131099858)
    // background and drawBehind come before padding, so they cover the 12 dp bottom gap too, and
    // the divider lies at the very bottom edge under that gap.
    Column(
        modifier = modifier
            .background(LocalLuxColors.current.surface)
            .drawBehind {
                // Bottom divider line
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height)
                )
            }
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    ) {
        // Only CarouselArticleUiModel entries are counted; for example, 5 carousel items of which
        // 4 are articles give 4. The header's onSeeAllShown parameter receives the see-all click
        // handler, and the last argument becomes the button's content description.
        showArticleCountLabel(
            topPicksBlock.title,
            onHeaderClicked,
            { onSeeAllClick(true) },
            topPicksBlock.carouselItems.count { it is CarouselArticleUiModel },
            topPicksBlock.seeAllAccessibilityLabel
        )
        // The carousel gets the caller's real onSeeAllShown, and its see-all click reports false.
        showArticleList(
            topPicksBlock.carouselItems,
            onArticleClick,
            onSeeAllShown,
            { onSeeAllClick(false) }
        )
    }
}

@Composable
fun showArticleCountLabel(
    label: String,
    onClick: () -> Unit,
    onSeeAllShown: () -> Unit,
    articleCount: Int,
    dateTimeText: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Android quantity rules pick the plural form from articleCount, and the same number goes
        // to StringFormatter.format as text. The result is only used in the title's content
        // description.
        val countText = StringFormatter.format(
            LocalResources.current.getQuantityString(2131820544, articleCount),
            articleCount.toString()
        )
        val titleStyle = LocalLuxTypography.current.headline.copy(color = LocalLuxColors.current.textPrimary)
        // The content description replaces the visible title for accessibility with the label and
        // the count text joined by a comma. Tapping the title calls onClick.
        Text(
            text = label,
            modifier = Modifier
                .padding(top = SpacingTokens.headerTopPadding)
                .fillMaxWidth()
                .semantics { contentDescription = "$label, $countText" }
                .clickable(onClick = onClick),
            style = titleStyle
        )
        // Both branches use the same text and description; only the button type differs.
        if (z1_2.B()) {
            val seeAllText = stringResource(2131952340)
            PrimaryLinkButton(
                seeAllText,
                Modifier.semantics { contentDescription = dateTimeText },
                onClick = onSeeAllShown
            )
        } else {
            val seeAllText = stringResource(2131952340)
            SecondaryLinkButton(
                seeAllText,
                Modifier.semantics { contentDescription = dateTimeText },
                onClick = onSeeAllShown
            )
        }
    }
}

@Composable
fun showArticleList(
    items: ImmutableList<CategoryItemUiModel>,
    onClick: (Int, CarouselArticleUiModel) -> Unit,
    onSeeAllShown: () -> Unit,
    onSeeAllClick: () -> Unit
) {
    // remember keeps this value across recompositions. It is only a starting value, replaced once
    // the row is first measured.
    var itemHeight by remember {
        // The default image size's height: the low 32 bits of the packed size.
        mutableStateOf(Float.fromBits(MiniArticleUiPropertiesDefaults.defaultImageSize.toInt()).dp)
    }
    // Keeps the newest onSeeAllShown in State, so the LazyRow content reads the latest callback
    // passed in.
    val currentOnSeeAllShown by rememberUpdatedState(onSeeAllShown)
    // The density is read here because the onSizeChanged lambda is not composable and cannot read
    // LocalDensity.
    val density = LocalDensity.current
    // Lets the row's scrolling take part in nested scrolling with an enclosing View-based scroll
    // container.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    // onSizeChanged reports pixels. For example, 750 px at density 3 becomes 250 dp. Horizontal
    // content padding does not change the height.
    LazyRow(
        modifier = Modifier
            .onSizeChanged { itemHeight = with(density) { it.height.toDp() } }
            .nestedScroll(nestedScrollConnection)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.articleSpacing)
    ) {
        // The measured row height goes to each item, along with the see-all callbacks.
        topPicksArticleItems(items, onClick, currentOnSeeAllShown, onSeeAllClick, itemHeight)
    }
}

/**
 * showUpcomingCampaign in the compiled form that the block renderer calls it by (the top picks
 * block): the composer and change flags last. The see-all callback takes the source of the
 * click: the header's button or the carousel's last card.
 */
object UpcomingCampaignComponents {
    @JvmStatic
    fun thbBlock(
        topPicksBlock: TopPicksBlockUiModel,
        onHeaderClicked: () -> Unit,
        onArticleClick: (Any?, Any?) -> Unit,
        onSeeAllShown: () -> Unit,
        onSeeAllClick: (Any?) -> Unit,
        modifier: Modifier,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
    ) {
        // Position and article are forwarded untyped as they are. The Boolean becomes BUTTON for
        // true (header) and CAROUSEL_CARD for false (carousel card).
        val content: @Composable () -> Unit = {
            showUpcomingCampaign(
                topPicksBlock,
                onHeaderClicked,
                { position, article -> onArticleClick(position, article) },
                onSeeAllShown,
                { fromHeader ->
                    onSeeAllClick(
                        if (fromHeader) de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource.BUTTON
                        else de.fenrorel.lounge.solnomex.ui.compose.RecoSeeAllSource.CAROUSEL_CARD
                    )
                },
                modifier
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
