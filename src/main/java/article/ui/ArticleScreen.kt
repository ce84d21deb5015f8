/*
 * Shows a titled horizontal list of products and sends user and visibility events back through
 * callbacks. Article stacks a heading over ArticleList. ArticleList owns the row's scroll state
 * and hands it to TrackVisibleItems and ObserveState, so visibility and scroll reports come from
 * the same row. ArticleScreen.articleCarousel adapts loosely typed callers to Article: it fills
 * defaults from a bit mask and reshapes callback arguments.
 */
package article.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import design.LuxText
import impression.TrackImpressions
import kotlinx.collections.immutable.ImmutableList
import app.catalog.uimodel.Product as ProductSummary
import app.ui.theme.LuxTheme
import article.ui.ArticleCarouselUiProperties as ArticleListStyle
import article.ui.CarouselTitleStyle as ArticleTitleStyle
import app.ui.compose.SpacingTokens
import tracking.TrackVisibleItems

private val defaultIndex = 0

/**
 * onShown runs each time TrackImpressions calls onImpression, whatever that call passes; the other
 * callbacks go to ArticleList unchanged.
 */
@Composable
fun Article(
    title: String,
    articles: ImmutableList<ProductSummary>,
    onArticleClick: (ProductSummary, Int) -> Unit,
    modifier: Modifier = Modifier,
    onItemAction: (ProductSummary) -> Unit = {},
    onItemVisible: (Int) -> Unit = {},
    onScroll: () -> Unit = {},
    onMoreClick: () -> Unit = {},
    onShown: () -> Unit = {},
    titleStyle: ArticleTitleStyle = ArticleTitleStyle(
        LuxTheme.typography.titleMedium,
        SpacingTokens.titlePadding,
        SpacingTokens.titlePadding
    ),
    listStyle: ArticleListStyle = ArticleListStyle()
) {
    // The title's side padding is listStyle.horizontalCarouselPadding, the same value the row uses
    // as content padding, so the heading lines up with the first card while the row is at its
    // start.
    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitle(
            title = title,
            style = titleStyle.textStyle.style,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = listStyle.horizontalCarouselPadding,
                    top = titleStyle.topPadding,
                    end = listStyle.horizontalCarouselPadding,
                    bottom = titleStyle.bottomPadding
                )
        )
        ArticleList(
            articles = articles,
            style = listStyle,
            onArticleClick = onArticleClick,
            onItemAction = onItemAction,
            onItemVisible = onItemVisible,
            onScroll = onScroll,
            onMoreClick = onMoreClick,
            modifier = Modifier
                .padding(bottom = SpacingTokens.sectionBottom)
                .fillMaxWidth()
        )
    }

    TrackImpressions(
        articles = articles,
        onImpression = { onShown() }
    )
}

@Composable
fun ArticleList(
    articles: ImmutableList<ProductSummary>,
    style: ArticleListStyle,
    onArticleClick: (ProductSummary, Int) -> Unit,
    onItemAction: (ProductSummary) -> Unit,
    onItemVisible: (Int) -> Unit,
    onScroll: () -> Unit,
    onMoreClick: () -> Unit,
    modifier: Modifier
) {
    // Lets the row take part in nested scrolling with a View-based scrolling parent when this UI
    // sits inside a View hierarchy.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val lazyListState = rememberLazyListState()
    // Each read gives the latest articles, so item content and the visibility tracker use the list
    // from the newest recomposition.
    val currentArticles by rememberUpdatedState(articles)
    val density = LocalDensity.current
    // Starts at articleCardSize.width and is overwritten after layout with the row's measured
    // width in dp, e.g. 1080 px at density 2.625 gives about 411.4 dp. remember has no key, so
    // only size changes replace the value.
    val itemWidth = remember {
        mutableStateOf(articleCardSize.width)
    }

    LazyRow(
        modifier = modifier
            .onSizeChanged { size -> itemWidth.value = with(density) { size.width.toDp() } }
            .nestedScroll(nestedScrollConnection),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = style.horizontalCarouselPadding),
        horizontalArrangement = Arrangement.spacedBy(style.spaceBetweenArticles)
    ) {
        // itemWidth is passed as the State object rather than its value, so items read whatever
        // width is current when they compose.
        articleItems(
            articles = currentArticles,
            style = style,
            itemWidth = itemWidth,
            onArticleClick = onArticleClick,
            onItemAction = onItemAction,
            onMoreClick = onMoreClick
        )
    }

    // Both trackers observe lazyListState, the state this row scrolls, so their reports follow
    // this row only.
    TrackVisibleItems(currentArticles, lazyListState, onItemVisible)

    ObserveState(
        listState = lazyListState,
        onScroll = onScroll
    )
}

/**
 * The heading semantics let accessibility services move between section titles.
 */
@Composable
fun SectionTitle(title: String, style: TextStyle, modifier: Modifier) {
    LuxText(
        text = title,
        modifier = modifier.semantics { heading() },
        style = style
    )
}

/**
 * Article in the compiled form that decompiled code calls it by (ScreenRenderer's carousel
 * block): the composer and change flags last, and a bit of defaults for each parameter left at
 * its default (16 onItemAction, 512 titleStyle). It composes Article in the given composer.
 */
object ArticleScreen {
    /**
     * Resolves the title style, wraps each callback into Article's parameter types, then calls
     * that content with the given composer and a changed value of 0.
     */
    @JvmStatic
    fun articleCarousel(
        title: String,
        articles: ImmutableList<*>,
        onArticleClick: (Any?, Any?) -> Unit,
        modifier: Modifier?,
        onItemAction: ((Any?) -> Unit)?,
        onItemVisible: (Any?) -> Unit,
        onScroll: () -> Unit,
        onMoreClick: () -> Unit,
        onShown: () -> Unit,
        titleStyle: ArticleTitleStyle?,
        listStyle: ArticleListStyle,
        composer: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // The cast is unchecked: a list of other element types is accepted here and fails only
        // where an element is used as a ProductSummary.
        @Suppress("UNCHECKED_CAST")
        val products = articles as ImmutableList<ProductSummary>
        // onItemVisible turns a position into a one-element list holding products[position], so
        // each reported position must be inside the list; onItemAction is dropped when it is null
        // or when bit 16 of defaults is set.
        val content: @Composable () -> Unit = {
            val style = if (titleStyle == null || defaults and 512 != 0) {
                // Matches Article's own default; chosen when titleStyle is null or bit 512 is set,
                // e.g. defaults = 528 (512 + 16) gives this style and also drops onItemAction.
                ArticleTitleStyle(LuxTheme.typography.titleMedium, SpacingTokens.titlePadding, SpacingTokens.titlePadding)
            } else {
                titleStyle
            }
            Article(
                title = title,
                articles = products,
                // The block renderer's click lambda (DispatchingLambda kind 13) takes the position first.
                onArticleClick = { article, position -> onArticleClick(position, article) },
                modifier = modifier ?: Modifier,
                onItemAction = { article -> if (onItemAction != null && defaults and 16 == 0) onItemAction(article) },
                // The block renderer's callback takes the newly visible articles as a list.
                onItemVisible = { position -> onItemVisible(kotlinx.collections.immutable.persistentListOf(products[position])) },
                onScroll = onScroll,
                onMoreClick = onMoreClick,
                onShown = onShown,
                titleStyle = style,
                listStyle = listStyle,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }
}
