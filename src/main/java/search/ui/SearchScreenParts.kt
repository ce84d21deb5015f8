package search.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.search.ui.AutocompleteSuggestionsUiModel
import app.search.ui.SearchUiState
import app.search.ui.SuggestedBrandUiModel as RecommendationTileUiModel
import app.ui.compose.SpacingTokens as Spacing
import de.fenrorel.lounge.search.ui.compose.AutocompleteSuggestionIcon
import app.compose.lambda.nextPlaceholder
import imageloading.TileImageLoader
import kotlinx.coroutines.delay
import remoteimage.RemoteImage
import search.event.IdleTopBarState as SearchUiEvent
import search.event.SearchScrolled

/*
 * The search screen's parts that SearchComposables calls and the tree declared nowhere, written
 * from those calls: the autocomplete overlay (its compiled form is SearchVisibilityContent), the
 * search bar's layout values, the list's scroll connection and the brand tiles' image cycle.
 */

/** Dims what lies under the autocomplete overlay; the free area below the suggestions shows it. */
val SearchScrimColor = Color(0x66000000)

internal val loadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator()
}

/** The trailing button of a suggestion: it puts the suggestion into the field without submitting. */
internal val autocompleteSuggestionTrailingIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
}

/**
 * The suggestions over the list while search is active. It sits above the list (zIndex 1), and
 * focus moves on from it to the list and back to the field.
 */
@Composable
fun searchOverlay(
    uiState: SearchUiState,
    onEvent: (SearchUiEvent) -> Unit,
    overlayFocus: FocusRequester,
    listFocus: FocusRequester,
    searchFieldFocus: FocusRequester,
) {
    autocompleteSuggestionList(
        uiState.uiModel.autocompleteSuggestions,
        onEvent,
        Modifier
            .zIndex(1f)
            .focusRequester(overlayFocus)
            .focusProperties {
                next = listFocus
                previous = searchFieldFocus
            }
            .semantics { isTraversalGroup = true },
    )
}

/** One row per suggestion; suggestions from the history get the history icon. */
@Composable
fun autocompleteSuggestionColumn(
    autocompleteSuggestions: AutocompleteSuggestionsUiModel,
    onClick: (suggestion: String, position: Int) -> Unit,
    onFillClick: (suggestion: String) -> Unit,
    modifier: Modifier,
) {
    val icon = if (autocompleteSuggestions.isFromHistory) AutocompleteSuggestionIcon.HISTORY else null
    LazyColumn(modifier = modifier) {
        itemsIndexed(autocompleteSuggestions.suggestions) { position, suggestion ->
            autocompleteSuggestionItem(
                text = suggestion,
                highlightedText = autocompleteSuggestions.highlightedText,
                onClick = { onClick(suggestion, position) },
                modifier = Modifier,
                icon = icon,
                onFillClick = { onFillClick(suggestion) },
            )
        }
    }
}

object SearchBarLayout {
    /** The text field's own height (a material text field's minimum). */
    val fieldHeight = 56.dp

    val fieldVerticalPadding = Spacing.small

    val fieldBottomPadding = Spacing.large

    /** The field with its padding above and below. */
    @Composable
    fun barHeight(): Dp = fieldHeight + fieldVerticalPadding * 2

    /** An active field on a tablet moves up to just below the status bar. */
    @Composable
    fun topOffset(): Dp = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }

    @Composable
    fun animateOffset(transition: Transition<Boolean>, offsetForState: (Boolean) -> Dp): State<Dp> =
        transition.animateDp(transitionSpec = { tween(durationMillis = 300) }) { offsetForState(it) }
}

/** Reports each scroll of the list, with whether it has left its top. */
class SearchListNestedScrollConnection(
    private val onEvent: (SearchUiEvent) -> Unit,
    private val listState: LazyListState,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (consumed.y != 0f) {
            onEvent(SearchScrolled(listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0))
        }
        return Offset.Zero
    }
}

enum class RecommendationTileSize(val width: Dp) {
    Default(140.dp),
}

/** How long a brand tile shows one image before the next one. */
private const val TILE_IMAGE_MILLIS = 3000L

/**
 * Moves the tile on to its next image every few seconds, once that image is loaded; a tile with
 * one image stays as it is.
 */
suspend fun cycleTileImages(
    context: Context,
    imageLoader: TileImageLoader,
    uiModel: RecommendationTileUiModel,
    imageIndex: MutableIntState,
    images: State<List<String>>,
) {
    if (images.value.size < 2) return
    delay(imageLoader.startDelayMillis)
    while (true) {
        delay(TILE_IMAGE_MILLIS)
        val next = (imageIndex.intValue + 1) % images.value.size
        imageLoader.preload(context, images.value[next])
        imageIndex.intValue = next
    }
}

/** The tile's square image; only the first image shows the search screen's placeholder (id 500, as the header's) while it loads. */
@Composable
fun tileImage(
    imageUrl: String,
    isFirstImage: MutableState<Boolean>,
    images: State<List<String>>,
    uiModel: RecommendationTileUiModel,
    imageIndex: MutableIntState,
) {
    val placeholder = nextPlaceholder(500)
    RemoteImage(
        imageUrl,
        uiModel.title,
        Modifier.fillMaxWidth().aspectRatio(1f),
        if (isFirstImage.value) placeholder else null,
        Alignment.Center,
        ContentScale.Crop,
    )
    SideEffect { if (imageIndex.intValue != 0) isFirstImage.value = false }
}
