/*
 * Renders the search screen in Compose: a scrollable landing list of carousels, brand tiles and
 * suggested terms, a fading overlay for an active search, and a search field that on tablets in
 * landscape animates between a collapsed and an expanded header state. searchScreen collects the
 * view model's state and hands it to searchContent, which places the field and the list with
 * shared animated offsets. Every user action is sent upward as an event through a single onEvent
 * callback, and these composables never change the state themselves. Focus moves between the
 * search field, the overlay and the list through three focus requesters, and all header instances
 * share one file-level gradient cache.
 */
package search.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import carousel.ArticleCarousel
import carousel.CarouselDefaults
import carousel.CarouselItemStyle
import article.ui.CarouselTitleStyle
import de.fenrorel.lounge.search.ui.SearchViewModel
import de.fenrorel.lounge.search.ui.compose.AutocompleteSuggestionIcon
import de.fenrorel.lounge.search.ui.compose.SearchFieldState
import de.fenrorel.lounge.search.ui.event.SearchRecommendationSource
import de.fenrorel.lounge.search.ui.event.SearchSubmitSource
import search.event.ArticleClicked
import search.event.ArticlesVisible
import kotlinx.collections.immutable.persistentListOf
import search.event.IdleTopBarState as SearchUiEvent
import search.event.QueryChangedEvent
import search.event.QuerySubmitEvent
import search.event.SearchBarFocusChange
import app.ui.compose.SpacingTokens as Spacing
import elevation.searchFieldElevation
import app.compose.lambda.nextPlaceholder as rememberPlaceholderDrawable
import imageloading.ImageLoaderProvider
import imageloading.LocalTileImageLoader
import kotlin.math.roundToInt
import palette.screenBackgroundColor
import remoteimage.RemoteImage
import app.search.ui.ArticlesCarouselSearchItem as ArticleCarouselUiModel
import app.search.ui.AutocompleteSuggestionsUiModel
import app.search.ui.SuggestedBrandsCarouselUiModel as RecommendationSectionUiModel
import app.search.ui.SuggestedBrandUiModel as RecommendationTileUiModel
import app.search.ui.SuggestedBrandsCarouselItem as RecommendationsSectionUiModel
import app.search.ui.SearchUiState
import app.search.ui.SuggestedSearchTermsItem as SuggestionsSectionUiModel
import events.SearchDismissed
import search.event.SearchBarStateChangeFinish
import search.event.SuggestedBrandClick
import search.event.SuggestedBrandsVisible
import theme.LocalAppColors
import theme.LocalAppTypography
import tracking.VisibleItemsEffect
import kotlinx.collections.immutable.ImmutableList

/**
 * Bounds for the per-channel ratio in isSimilarColor, so two colors count as similar when each
 * channel is within about five percent of the other's.
 */
@Suppress("MagicNumber")
private val scaleRange = 0.95f..1.05f

// The header gradient only depends on the color scheme, so it is kept until the scheme changes.
private var cachedGradient: Pair<Int, Brush>? = null

/**
 * Draws one suggestion row and bolds the first case-insensitive match of highlightedText inside
 * text. For text "Red Shoes" and highlightedText "shoe", indexOf gives 4 and end is 8, so
 * characters 4 to 7 are styled; a null, blank or unmatched highlight leaves the whole text in the
 * primary color. The leading icon and the trailing fill button appear only when icon and
 * onFillClick are non-null.
 */
@Composable
fun autocompleteSuggestionItem(
    text: String,
    highlightedText: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: AutocompleteSuggestionIcon? = null,
    onFillClick: (() -> Unit)?,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = Spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon.resId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Spacing.medium)
                    .size(20.dp),
                tint = LocalAppColors.current.textPrimary,
            )
        }
        val displayed = buildAnnotatedString {
            withStyle(SpanStyle(color = LocalAppColors.current.textPrimary)) {
                append(text)
            }
            if (highlightedText != null && !highlightedText.isBlank()) {
                val start = text.indexOf(highlightedText, ignoreCase = true)
                val end = highlightedText.length + start
                // indexOf returns -1 when the highlight is not in text; end is only used after
                // this check, so a missing match adds no style.
                if (start > -1) {
                    addStyle(
                        SpanStyle(color = LocalAppColors.current.textHighlight, fontWeight = FontWeight.Bold),
                        start,
                        end,
                    )
                }
            }
        }
        // weight(1f) gives the text the width left over by the icon and the trailing button, so
        // long suggestions wrap instead of pushing the button off the row.
        Text(
            text = displayed,
            modifier = Modifier
                .weight(1f)
                .padding(top = Spacing.medium, end = Spacing.large, bottom = Spacing.medium),
            style = LocalAppTypography.current.bodyLarge,
        )
        if (onFillClick != null) {
            IconButton(onClick = onFillClick, content = autocompleteSuggestionTrailingIcon)
        }
    }
}

/**
 * Shows the autocomplete suggestions above a scrim that fills the rest of the column. Picking a
 * suggestion submits it as a query, tagged HISTORY when the list came from search history and
 * AUTOCOMPLETE otherwise. The second callback only sends QueryChangedEvent with the suggestion,
 * which changes the query without submitting it.
 */
@Composable
fun autocompleteSuggestionList(
    autocompleteSuggestions: AutocompleteSuggestionsUiModel,
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Resolved here during composition because the semantics block below is not a composable and
    // cannot call stringResource.
    val dismissLabel = stringResource(2131951654)
    Column(modifier = modifier) {
        autocompleteSuggestionColumn(
            autocompleteSuggestions,
            { suggestion, _ -> onEvent(QuerySubmitEvent(suggestion, if (autocompleteSuggestions.isFromHistory) SearchSubmitSource.HISTORY else SearchSubmitSource.AUTOCOMPLETE)) },
            { suggestion -> onEvent(QueryChangedEvent(suggestion)) },
            Modifier.background(screenBackgroundColor(LocalAppColors.current)),
        )
        // The free area below the suggestions dismisses them.
        spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable {
                    // Focus is cleared before SearchDismissed is sent, so the search field no
                    // longer holds focus when the dismissal is handled.
                    focusManager.clearFocus()
                    onEvent(SearchDismissed)
                }
                .semantics { contentDescription = dismissLabel },
        )
    }
}

/**
 * Shows one article carousel from the landing page. Clicks and impressions are tagged with the
 * source from toRecommendationSource, so a carousel whose id is neither of the two known ids
 * throws as soon as an article is clicked or reported as seen. Each impression is reported on its
 * own, wrapped in a one-element persistent list, and scroll callbacks are ignored.
 */
@Composable
fun ArticleCarouselUiModel.recommendationCarousel(
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier,
) {
    val carouselData = carouselUiModel
    val titleStyle = LocalAppTypography.current.bodyLarge.copy(fontWeight = FontWeight.Bold)
    val title = CarouselTitleStyle(titleStyle, Spacing.large, Spacing.large)
    val colors = CarouselDefaults.colors(backgroundColor = LocalAppColors.current.backgroundSecondary)
    val itemStyle = CarouselItemStyle(colors, Spacing.large)
    ArticleCarousel(
        title = carouselData.title,
        articles = carouselData.articles,
        onArticleClick = { article, position ->
            onEvent(ArticleClicked(article, position, toRecommendationSource(this)))
        },
        modifier = modifier.background(screenBackgroundColor(LocalAppColors.current)),
        onArticleImpression = { article ->
            onEvent(ArticlesVisible(persistentListOf(article), toRecommendationSource(this)))
        },
        onScrolled = {},
        onSeeAllClick = { onEvent(SearchUiEvent.CarouselSeeAllClick) },
        titleStyle = title,
        itemStyle = itemStyle,
    )
}

/**
 * Renders a brand recommendations section through articles, forwarding a tile click with its
 * position as SuggestedBrandClick and the map of visible tiles as SuggestedBrandsVisible.
 */
@Composable
fun RecommendationsSectionUiModel.recommendationsSection(
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier,
) {
    articles(
        carousel,
        { item, position -> onEvent(SuggestedBrandClick(position, item)) },
        { items -> onEvent(SuggestedBrandsVisible(items)) },
        modifier.background(screenBackgroundColor(LocalAppColors.current)),
    )
}

/**
 * Renders suggested search terms as chips; tapping a chip submits that term at once with source
 * SUGGESTED_TERM.
 */
@Composable
fun SuggestionsSectionUiModel.suggestionList(
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier,
) {
    suggestionFlow(
        terms,
        { suggestion -> onEvent(QuerySubmitEvent(suggestion, SearchSubmitSource.SUGGESTED_TERM)) },
        modifier.background(screenBackgroundColor(LocalAppColors.current)),
    )
}

/**
 * Lazily lists the landing page sections and picks the composable by each section's runtime type;
 * a section of any other type matches no branch and becomes an empty item. The enclosing box is
 * shifted down by contentOffset but keeps the full screen height, so its lower part lies off
 * screen; the bottom padding of one bar height plus the field's bottom padding lets the last
 * sections scroll up into view. The nested scroll connection is attached only on tablets, and
 * because remember has no keys it keeps the onEvent and listState of the first composition.
 */
@Composable
fun List(
    listState: LazyListState,
    sections: ImmutableList<*>,
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier,
) {
    val nestedScrollConnection = remember { SearchListNestedScrollConnection(onEvent, listState) }
    val contentPadding = PaddingValues(bottom = SearchBarLayout.barHeight() + SearchBarLayout.fieldBottomPadding)
    LazyColumn(
        modifier = if (isTablet()) modifier.nestedScroll(nestedScrollConnection) else modifier,
        state = listState,
        contentPadding = contentPadding,
    ) {
        items(sections) { section ->
            when (section) {
                is ArticleCarouselUiModel -> section.recommendationCarousel(onEvent, Modifier)
                is RecommendationsSectionUiModel -> section.recommendationsSection(onEvent, Modifier)
                is SuggestionsSectionUiModel -> section.suggestionList(onEvent, Modifier)
            }
        }
    }
}

/**
 * Fills its bounds with the search scrim color; the caller's modifier decides its size and any
 * click handling.
 */
@Composable
fun spacer(
    modifier: Modifier,
) {
    Spacer(
        modifier = modifier.background(SearchScrimColor),
    )
}

/**
 * Fades the loading indicator in and out with default fade specs, so it is not added or removed
 * abruptly.
 */
@Composable
fun loadingIndicator(
    visible: Boolean,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
        content = loadingIndicatorContent,
    )
}

/**
 * Lays out the search screen: the landing list, the search overlay and the loading indicator share
 * one box shifted down by contentOffset, and the search field is drawn on top of it, shifted by
 * searchFieldOffset. Both offsets follow one transition whose target is true only on a tablet
 * while searching. The content always stays one bar height below the field, with the field at
 * topOffset when active and at barHeight otherwise. The focus requesters keep focus on the field
 * while searching and pass it to the overlay or the list when the field loses it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun searchContent(
    uiState: SearchUiState,
    onEvent: (SearchUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // createRefs yields three requesters that are destructured here and remembered, so they
    // survive recomposition.
    val (searchFieldFocus, overlayFocus, listFocus) = remember { FocusRequester.createRefs() }
    val content = uiState.uiModel
    val hubState = content.isSearching
    // On phones the target stays false, so the offsets remain at their inactive values of
    // barHeight and twice barHeight.
    val offsetTransition = updateTransition(isTablet() && hubState, label = "offset state")
    val searchFieldOffset = run {
        val topOffset = SearchBarLayout.topOffset()
        val barHeight = SearchBarLayout.barHeight()
        SearchBarLayout.animateOffset(offsetTransition) { active: Boolean -> if (active) topOffset else barHeight }
    }
    val contentOffset = run {
        val topOffset = SearchBarLayout.topOffset()
        val barHeight = SearchBarLayout.barHeight()
        SearchBarLayout.animateOffset(offsetTransition) { active: Boolean ->
            if (active) topOffset + barHeight else barHeight + barHeight
        }
    }
    val listState = rememberLazyListState()
    // Keyed on hubState, so the first composition and each change of the searching flag scroll the
    // landing list back to its first item; a further change cancels a scroll still in progress.
    SearchStateEffect(hubState) { listState.scrollToItem(0) }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .offset { IntOffset(0, contentOffset.value.roundToPx()) }
                .fillMaxSize()
                .background(LocalAppColors.current.backgroundOverlay),
        ) {
            List(
                listState,
                content.landingPageItems,
                onEvent,
                Modifier
                    .fillMaxSize()
                    .semantics { isTraversalGroup = true }
                    .focusRequester(listFocus)
                    .onFocusChanged { focusState ->
                        if (focusState.hasFocus && content.isSearching) {
                            // While the overlay is shown, focus that lands in the list beneath it
                            // is moved back to the search field.
                            searchFieldFocus.requestFocus()
                        }
                    },
            )
            // The overlay fades over 200 ms and sits above the list in the same box, so it covers
            // the landing items while a search is active.
            AnimatedVisibility(
                visible = content.isSearching,
                enter = fadeIn(animationSpec = tween(durationMillis = 200)),
                exit = fadeOut(animationSpec = tween(durationMillis = 200)),
            ) {
                searchOverlay(uiState, onEvent, overlayFocus, listFocus, searchFieldFocus)
            }
            // The indicator shows only while there are no landing items yet; a reload with items
            // present keeps the list visible and shows no indicator.
            loadingIndicator(
                visible = content.landingPageItems.isEmpty() && uiState.isLoading,
                modifier = Modifier
                    .padding(top = Spacing.extraLarge)
                    .align(Alignment.TopCenter),
            )
        }

        val imageUrl = uiState.titleImageUrl ?: ""
        // Phones always get a field that cannot expand. On tablets the searching flag picks
        // EXPANDED, otherwise COLLAPSED, and this choice also decides whether searchField draws
        // the header.
        val searchBarState = when {
            !isTablet() -> SearchFieldState.NON_EXPANDABLE
            isTablet() && hubState -> SearchFieldState.EXPANDED
            else -> SearchFieldState.COLLAPSED
        }
        // onStateChanged receives the settled state, and the event carries true only when the
        // field ended up collapsed.
        searchField(
            query = uiState.query,
            imageUrl = imageUrl,
            searchFieldState = searchBarState,
            onSearchEvent = onEvent,
            onStateChanged = { state -> onEvent(SearchBarStateChangeFinish(state == SearchFieldState.COLLAPSED)) },
            modifier = Modifier
                .offset { IntOffset(0, searchFieldOffset.value.roundToPx()) }
                .fillMaxWidth()
                .background(screenBackgroundColor(LocalAppColors.current))
                .focusRequester(searchFieldFocus)
                .onFocusChanged { focusState ->
                    if (!focusState.hasFocus) {
                        // When the field loses focus, focus goes to the overlay during a search
                        // and to the list otherwise, so it stays on the content that is shown.
                        if (content.isSearching) overlayFocus.requestFocus() else listFocus.requestFocus()
                    }
                },
        )
    }
}

/**
 * Draws the search bar and, unless the state is NON_EXPANDABLE, a square header image above it.
 * One transition on searchFieldState drives three 300 ms animations toward EXPANDED: shadow
 * elevation from 0 to 4 dp, horizontal inset from Spacing.large to 48 dp, and header alpha from 0
 * to 1. The settled state is reported through SearchFieldStateEffect. Text changes, submits and
 * focus changes from the bar become QueryChangedEvent, QuerySubmitEvent with INPUT_FIELD, and
 * SearchBarFocusChange.
 */
@Composable
fun searchField(
    query: String,
    imageUrl: String,
    searchFieldState: SearchFieldState,
    onSearchEvent: (SearchUiEvent) -> Unit,
    onStateChanged: (SearchFieldState) -> Unit,
    modifier: Modifier,
) {
    val transition = updateTransition(searchFieldState, label = "search state")
    val elevation = transition.animateDp(transitionSpec = { tween(durationMillis = 300) }) { state ->
        if (state == SearchFieldState.EXPANDED) 4.dp else 0.dp
    }
    val fieldInset = transition.animateDp(transitionSpec = { tween(durationMillis = 300) }) { state ->
        if (state == SearchFieldState.EXPANDED) 48.dp else Spacing.large
    }
    val imageAlpha = transition.animateFloat(transitionSpec = { tween(durationMillis = 300) }) { state ->
        if (state == SearchFieldState.EXPANDED) 1f else 0f
    }

    Box(
        modifier = modifier.background(screenBackgroundColor(LocalAppColors.current)),
    ) {
        if (searchFieldState != SearchFieldState.NON_EXPANDABLE) {
            // Alpha is applied in graphicsLayer, so the fade updates only the layer and does not
            // recompose the header.
            header(
                imageUrl = imageUrl,
                modifier = Modifier
                    .graphicsLayer { alpha = imageAlpha.value }
                    .fillMaxWidth()
                    .aspectRatio(1f),
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = SearchBarLayout.fieldVerticalPadding)
                .height(SearchBarLayout.fieldHeight)
                .layout { measurable, constraints ->
                    val inset = fieldInset.value.roundToPx()
                    // Measuring with the width reduced by twice the inset and placing at x = inset
                    // centers the bar with equal margins. With maxWidth 1000 px and inset 48 px,
                    // the bar gets at most 904 px and spans from 48 to 952 px. The inset is read
                    // in the layout phase, so the animation triggers relayout without
                    // recomposition.
                    val placeable = measurable.measure(constraints.offset(horizontal = -2 * inset))
                    layout(constraints.maxWidth, placeable.height) {
                        placeable.place(inset, 0)
                    }
                },
        ) {
            SearchBar(
                query,
                { text -> onSearchEvent(QueryChangedEvent(text)) },
                { text -> onSearchEvent(QuerySubmitEvent(text, SearchSubmitSource.INPUT_FIELD)) },
                Modifier
                    .graphicsLayer { shadowElevation = elevation.value.toPx() }
                    .searchFieldElevation(),
                { focused -> onSearchEvent(SearchBarFocusChange(focused)) },
                { onSearchEvent(QueryChangedEvent("")) },
            )
            // The decorative image shows only while the query is empty, and its size follows the
            // font scale: at a font scale of 1.5 it is 45 by 25.5 dp.
            if (query.length == 0) {
                Image(
                    painter = painterResource(2131230963),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Spacing.medium)
                        .size(
                            width = (LocalDensity.current.fontScale * 30).dp,
                            height = (LocalDensity.current.fontScale * 17).dp,
                        ),
                )
            }
        }
        SearchFieldStateEffect(transition, onStateChanged)
    }
}

/**
 * Shows the remote image cropped toward the top center, a gradient over it, and a title text near
 * its lower edge. The gradient's base color is the screen background in the dark system theme and
 * gradientBase otherwise.
 */
@Composable
fun header(
    imageUrl: String,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        RemoteImage(
            imageUrl,
            null,
            Modifier.fillMaxSize(),
            rememberPlaceholderDrawable(500),
            Alignment.TopCenter,
            ContentScale.Crop,
        )
        val colorsHash = LocalAppColors.current.hashCode()
        // The brush is reused while the hash of the current color object equals the cached hash,
        // and rebuilt otherwise. The cache is one file-level slot, so headers with different color
        // schemes replace each other's entry.
        val gradient = cachedGradient?.takeIf { it.first == colorsHash }?.second ?: run {
            val baseColor = if (isSystemInDarkTheme()) {
                screenBackgroundColor(LocalAppColors.current)
            } else {
                LocalAppColors.current.gradientBase
            }
            // Opacity is 0 at the top and 0.2 halfway down, then climbs to 0.5, 0.75, 0.9 and
            // finally 1 at the bottom, so the lower part of the image blends into the base color
            // under the title.
            val brush = Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to baseColor.copy(alpha = 0.2f),
                0.7f to baseColor.copy(alpha = 0.5f),
                0.8f to baseColor.copy(alpha = 0.75f),
                0.9f to baseColor.copy(alpha = 0.9f),
                1f to baseColor.copy(alpha = 1f),
            )
            cachedGradient = colorsHash to brush
            brush
        }
        Spacer(
            modifier = Modifier
                .background(gradient)
                .align(Alignment.BottomCenter)
                .fillMaxSize(),
        )
        Text(
            text = stringResource(2131952656),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.extraLarge)
                .padding(bottom = SearchBarLayout.fieldBottomPadding)
                .align(Alignment.BottomCenter),
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headlineSmall.copy(color = LocalAppColors.current.textOnImage),
        )
    }
}

/**
 * Collects the transition's currentState, which changes only once an animation has finished. As a
 * result, onStateChanged receives the starting state once and then each state the transition
 * settles in. Keyed on Unit, the collection runs for the whole lifetime of the composable and
 * keeps the callback from the first composition.
 */
@Composable
fun SearchFieldStateEffect(
    transition: Transition<SearchFieldState>,
    onStateChanged: (SearchFieldState) -> Unit,
) {
    LaunchedEffect(Unit) {
        snapshotFlow { transition.currentState }.collect { state -> onStateChanged(state) }
    }
}

/**
 * Single-line label with an ellipsis on a pill shape; RoundedCornerShape(24) rounds each corner by
 * 24 percent of the chip's shorter side.
 */
@Composable
fun suggestionChip(
    text: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24))
            .background(LocalAppColors.current.backgroundSecondary)
            .padding(horizontal = Spacing.medium, vertical = Spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.labelMedium,
        )
    }
}

/**
 * Collects the view model's state flow as Compose state, so every new value recomposes
 * searchContent, and routes every event to viewModel.onEvent.
 */
@Composable
fun searchScreen(
    modifier: Modifier,
    viewModel: SearchViewModel,
) {
    val uiState = viewModel.uiState.collectAsState()

    Surface(
        modifier = modifier,
    ) {
        searchContent(uiState = uiState.value, onEvent = viewModel::onEvent)
    }
}

/**
 * Shows a tile with a cross-fading image and a title chip. All state is remembered with uiModel as
 * the key, so a new model resets the first-image flag, the image list and the index to 0.
 * currentImage reads images at imageIndex, so the list must not be empty. cycleTileImages restarts
 * whenever the image list object changes, and each new URL crossfades over 1000 ms.
 */
@Composable
fun recommendationTile(
    uiModel: RecommendationTileUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: RecommendationTileSize,
) {
    val isFirstImage = remember(uiModel) { mutableStateOf(true) }
    val images = remember(uiModel) { mutableStateOf(uiModel.imageUrls) }
    val imageIndex = remember(uiModel) { mutableIntStateOf(0) }
    val currentImage = remember(uiModel) { derivedStateOf { images.value[imageIndex.intValue] } }
    val imageLoader = LocalTileImageLoader.current
    val context = LocalContext.current
    LaunchedEffect(images.value) {
        cycleTileImages(context, imageLoader, uiModel, imageIndex, images)
    }
    Column(
        modifier = modifier
            .width(size.width)
            .background(LocalAppColors.current.tileBackground)
            .clickable(onClick = onClick),
    ) {
        Crossfade(
            targetState = currentImage.value,
            animationSpec = tween(durationMillis = 1000),
        ) { imageUrl ->
            tileImage(imageUrl, isFirstImage, images, uiModel, imageIndex)
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            suggestionChip(
                text = uiModel.title,
                modifier = Modifier.padding(horizontal = Spacing.small, vertical = Spacing.large),
            )
        }
    }
}

/**
 * Renders a titled horizontal row of recommendation tiles inside ImageLoaderProvider.
 * VisibleItemsEffect receives the same list state and the brands, and reports the visible tiles
 * through onItemVisible.
 */
@Composable
fun articles(
    section: RecommendationSectionUiModel,
    onClick: (item: RecommendationTileUiModel, position: Int) -> Unit,
    onItemVisible: (items: Map<Int, RecommendationTileUiModel>) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = section.title,
            modifier = Modifier.padding(Spacing.large),
            style = LocalAppTypography.current.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        val listState = rememberLazyListState()
        ImageLoaderProvider(0L) {
            LazyRow(state = listState) {
                // position is the tile's index in section.brands and is passed on with the click.
                itemsIndexed(section.brands) { position, item ->
                    recommendationTile(
                        uiModel = item,
                        onClick = { onClick(item, position) },
                        size = RecommendationTileSize.Default,
                    )
                }
            }
        }
        VisibleItemsEffect(section.brands, listState, onItemVisible)
    }
}

/**
 * Renders a titled block of suggestion chips that wrap across lines, with an accessibility-labeled
 * spacer behind them. The line limit is three times the font scale, rounded: 3 lines at a scale of
 * 1.0, and 3.9 rounded to 4 at a scale of 1.3. Chips that do not fit within that many lines are
 * not shown.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun suggestionFlow(
    suggestions: ImmutableList<String>,
    onClick: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(2131952657),
            modifier = Modifier.padding(Spacing.large),
            style = LocalAppTypography.current.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        // IntrinsicSize.Max sizes the box to the height of the chip row, so the fillMaxSize spacer
        // covers exactly that height and not the whole screen.
        Box(
            modifier = Modifier.height(IntrinsicSize.Max),
        ) {
            val backgroundLabel = stringResource(2131951670)
            Spacer(modifier = Modifier.fillMaxSize().semantics { contentDescription = backgroundLabel })
            val fontScale = LocalConfiguration.current.fontScale
            // Larger fonts get more lines so that a similar number of suggestions stays visible.
            FlowRow(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.large)
                    .padding(bottom = Spacing.small),
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium, Alignment.Start),
                maxLines = (3 * fontScale).roundToInt(),
            ) {
                suggestions.forEach { suggestion ->
                    suggestionChip(
                        text = suggestion,
                        modifier = Modifier.clickable { onClick(suggestion) },
                    )
                }
            }
        }
    }
}

/**
 * Runs onHubStateChanged once for each distinct hubState value, including the first. It runs in a
 * coroutine that is cancelled when the value changes again or the composable leaves the
 * composition.
 */
@Composable
fun SearchStateEffect(
    hubState: Boolean,
    onHubStateChanged: suspend (Boolean) -> Unit,
) {
    LaunchedEffect(hubState) {
        onHubStateChanged(hubState)
    }
}

/**
 * Maps a carousel id to its recommendation source. Only the two listed ids are accepted; any other
 * id throws an IllegalStateException that names it.
 */
fun toRecommendationSource(carousel: ArticleCarouselUiModel): SearchRecommendationSource = when (carousel.id) {
    "biggest_discounts_carousel" -> SearchRecommendationSource.BIGGEST_DISCOUNTS

    "popular_near_you_carousel" -> SearchRecommendationSource.POPULAR_NEAR_YOU

    else -> throw IllegalStateException("Unknown search article carousel with id = ${carousel.id}")
}

/**
 * Reports a tablet only in landscape with a smallest screen width above 600 dp. A device at
 * exactly 600 dp, or any portrait orientation, gives false, and rotating the device re-evaluates
 * the result through LocalConfiguration.
 */
@Composable
fun isTablet(): Boolean {
    val isTablet = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE &&
        LocalConfiguration.current.smallestScreenWidthDp > 600
    return isTablet
}

/**
 * Compares the red, green and blue channels separately as ratios and ignores alpha. For red 200
 * against 196 the ratio is about 1.02 and passes; 200 against 180 gives about 1.11 and fails. A
 * zero channel in colorOther produces an infinite or NaN ratio, which is never in range, so the
 * result is false.
 */
@Suppress("MagicNumber")
fun isSimilarColor(
    color: Int,
    colorOther: Int,
): Boolean {
    return android.graphics.Color.red(color).toFloat() / android.graphics.Color.red(colorOther) in scaleRange &&
        android.graphics.Color.green(color).toFloat() / android.graphics.Color.green(colorOther) in scaleRange &&
        android.graphics.Color.blue(color).toFloat() / android.graphics.Color.blue(colorOther) in scaleRange
}
