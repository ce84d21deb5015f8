/*
 * Draws the empty-search-results screen as a two-column lazy grid and sends every user action and
 * visibility report as a ScreenEvent to one onEvent callback. CampaignGrid picks each item's
 * composable by its model type: a message, a brand tile, or one of two horizontal campaign
 * carousels. The grid's scroll state comes from rememberLazyCoreState. CampaignGrid uses that same
 * state both to scroll and to feed SuggestedBrandsEffect, which reports the brands that come on
 * screen. Each carousel keeps its own list state and reports its visible cards through
 * TrackVisibleItems.
 */
package article.ui

import androidx.compose.foundation.background
import composition.StandInItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.campaign.CampaignBlockUiModel
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.campaign2.CampaignUtils
import app.catalog.uimodel.ComingTomorrowCarouselUiModel
import app.catalog.uimodel.EmptyResultsMessageUiModel
import app.catalog.uimodel.GridItem
import app.catalog.uimodel.OpenCampaignsCarouselUiModel
import app.catalog.uimodel.SuggestedBrandEmptyResultsUiModel
import app.compose3.MiniCampaignCard
import app.compose4.LazyItemsSource
import app.search.ui.SuggestedBrandUiModel
import app.ui.compose.SpacingTokens
import app.ui.theme.LocalAppColors
import app.ui.theme.LuxTheme
import catalog.event.OpenCampaignClick
import catalog.event.OpenCampaignsVisible
import catalog.event.ScreenEvent
import catalog.event.SuggestedBrandClickEvent
import catalog.event.SuggestedBrandsVisible
import catalog.event.ToggleCampaignReminder
import catalog.event.UpcomingCampaignsVisible
import kotlinx.collections.immutable.ImmutableList
import remoteimage.RemoteImage
import tracking.TrackVisibleItems

/** The empty search results: a message, suggested brands, today's open campaigns and tomorrow's. */
typealias CampaignList = ImmutableList<GridItem>

/**
 * The fixed width of each open-campaign card, so the cards do not stretch to the row's width
 * inside the LazyRow.
 */
private val campaignCardWidth = 280.dp

/** The grid's state, kept across recompositions. */
@Composable
fun rememberLazyCoreState(): LazyItemsSource {
    val gridState = rememberLazyGridState()
    // Keyed on gridState, so the same wrapper is kept for as long as the grid state instance stays
    // the same.
    return remember(gridState) { LazyItemsSource(gridState) }
}

/** Fills the screen with the theme's screen background behind [content]. */
@Composable
fun ScreenBackground(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.screenBackground)) { content() }
}

/**
 * The grid of two columns: each item takes the cells its span asks for (a brand one, the rest the
 * whole row). Clicks, reminder toggles and the items that come on screen go to [onEvent].
 */
@Composable
fun CampaignGrid(items: CampaignList, state: LazyItemsSource, onEvent: (ScreenEvent) -> Unit) {
    // The grid scrolls with state.gridState, and SuggestedBrandsEffect reads the visible indices
    // from that same object.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = state.gridState,
        contentPadding = PaddingValues(vertical = SpacingTokens.medium),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.medium),
    ) {
        // Each item's id is its key, so Compose needs the ids to be unique within the list.
        items(items, key = { it.id }, span = { GridItemSpan(it.spanCount) }) { item ->
            when (item) {
                is EmptyResultsMessageUiModel -> ResultsMessage(item)
                is SuggestedBrandEmptyResultsUiModel -> BrandTile(item) { onEvent(SuggestedBrandClickEvent(item.index, item.brand)) }
                is OpenCampaignsCarouselUiModel -> OpenCampaignsRow(item, onEvent)
                is ComingTomorrowCarouselUiModel -> ComingTomorrowRow(item, onEvent)
            }
        }
    }
    // Runs beside the grid rather than inside a tile, so brand visibility is reported once for the
    // whole grid.
    SuggestedBrandsEffect(items, state, onEvent)
}

@Composable
private fun ResultsMessage(model: EmptyResultsMessageUiModel) {
    Column(Modifier.fillMaxWidth().padding(horizontal = SpacingTokens.medium)) {
        Text(text = model.title, color = LocalAppColors.current.heading, style = LuxTheme.typography.titleSmall)
        Text(
            text = model.message,
            modifier = Modifier.padding(top = SpacingTokens.small),
            color = LocalAppColors.current.secondaryText,
            style = LuxTheme.typography.textSmall
        )
    }
}

@Composable
private fun BrandTile(model: SuggestedBrandEmptyResultsUiModel, onClick: () -> Unit) {
    val brand = model.brand
    // The tiles sit in two columns; the first of a row keeps the grid's start margin, the second its end margin.
    val padding = if (model.index % 2 == 0) {
        Modifier.padding(start = SpacingTokens.medium, end = SpacingTokens.small / 2)
    } else {
        // Even brand indexes go in the left column and odd ones in the right. For example, index 0
        // gets end small/2 and index 1 gets start small/2, so the gap between them adds up to
        // small.
        Modifier.padding(start = SpacingTokens.small / 2, end = SpacingTokens.medium)
    }
    // Padding comes before clickable, so the margins around the tile do not respond to taps.
    Column(padding.clickable(onClick = onClick)) {
        // Only the first URL is used. A brand with no URLs shows its title without the square,
        // cropped image.
        brand.imageUrls.firstOrNull()?.let { url ->
            RemoteImage(url, brand.title, Modifier.fillMaxWidth().aspectRatio(1f), null, Alignment.Center, ContentScale.Crop)
        }
        Text(
            text = brand.title,
            modifier = Modifier.padding(top = SpacingTokens.extraSmall),
            color = LocalAppColors.current.textPrimary,
            style = LuxTheme.typography.textSmall
        )
    }
}

@Composable
private fun OpenCampaignsRow(model: OpenCampaignsCarouselUiModel, onEvent: (ScreenEvent) -> Unit) {
    // Entries of any other type are dropped, so every position below is a position in this
    // filtered list, not in model.campaigns.
    val campaigns = model.campaigns.filterIsInstance<CampaignBlockUiModel>()
    val listState = rememberLazyListState()
    CarouselTitle(model.title)
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = SpacingTokens.medium),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)
    ) {
        // The click event carries the card's position in the filtered list together with its
        // campaign.
        itemsIndexed(campaigns) { position, campaign ->
            StandInItem(position, campaign) { composer ->
                CampaignUtils.campaignItem(campaign, { onEvent(OpenCampaignClick(position, campaign)) }, Modifier.width(campaignCardWidth), composer, 0)
            }
        }
    }
    // Each visibility event carries a one-entry map from the position to the campaign at that
    // position in the same filtered list.
    TrackVisibleItems(campaigns, listState) { position -> onEvent(OpenCampaignsVisible(mapOf(position to campaigns[position]))) }
}

@Composable
private fun ComingTomorrowRow(model: ComingTomorrowCarouselUiModel, onEvent: (ScreenEvent) -> Unit) {
    // As with the open campaigns, only this type is kept, and positions refer to the filtered
    // list.
    val campaigns = model.campaigns.filterIsInstance<UpcomingCampaignSolnoMexUiModel>()
    val listState = rememberLazyListState()
    CarouselTitle(model.title)
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = SpacingTokens.medium),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.small)
    ) {
        // The position is not used: the reminder toggle carries only the campaign.
        itemsIndexed(campaigns) { _, campaign ->
            MiniCampaignCard(campaign, { onEvent(ToggleCampaignReminder(campaign)) })
        }
    }
    TrackVisibleItems(campaigns, listState) { position -> onEvent(UpcomingCampaignsVisible(mapOf(position to campaigns[position]))) }
}

@Composable
private fun CarouselTitle(title: String) {
    // The title's start padding matches the rows' horizontal contentPadding, so it lines up with
    // the first card.
    Text(
        text = title,
        modifier = Modifier.padding(start = SpacingTokens.medium, end = SpacingTokens.medium, bottom = SpacingTokens.small),
        color = LocalAppColors.current.heading,
        style = LuxTheme.typography.titleSmall
    )
}

/** Reports each suggested brand the first time its tile comes on screen, keyed by its position among the brands. */
@Composable
private fun SuggestedBrandsEffect(items: CampaignList, state: LazyItemsSource, onEvent: (ScreenEvent) -> Unit) {
    // Lets the long-running effect call the latest onEvent without restarting when the caller
    // passes a new lambda.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // The effect restarts when items or state change. The restart clears the set of reported ids,
    // so a new list is reported from scratch.
    LaunchedEffect(items, state) {
        val shown = HashSet<String>()
        // snapshotFlow emits again whenever the list of visible indices changes. Those indices are
        // grid positions, which are also positions in items.
        snapshotFlow { state.gridState.layoutInfo.visibleItemsInfo.map { it.index } }.collect { visible ->
            val brands = HashMap<Int, SuggestedBrandUiModel>()
            for (index in visible) {
                // getOrNull skips indices past the end of items, and the safe cast skips anything
                // that is not a brand tile.
                val item = items.getOrNull(index) as? SuggestedBrandEmptyResultsUiModel ?: continue
                // add returns false for ids already reported, so a tile that scrolls off and back
                // is not reported twice. For example, if grid indices 1 and 2 hold brands 0 and 1,
                // the map becomes {0: first brand, 1: second brand}.
                if (shown.add(item.id)) brands[item.index] = item.brand
            }
            // No event is sent when the visible set changed but brought no new brands.
            if (brands.isNotEmpty()) currentOnEvent.value(SuggestedBrandsVisible(brands))
        }
    }
}
