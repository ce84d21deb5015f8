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
import kotlinx.collections.immutable.persistentListOf
import preview.PreviewUtils
import product.ProductSummary
import app.ui.theme.LuxTheme
import app.ui.compose.SpacingTokens
import tracking.TrackVisibleItems

private val defaultIndex = 0

// Sample articles
private val articles = persistentListOf(
    PreviewUtils.buildProductSummary(8180, "1", "Superdry", "T-Shirt", null, null),
    PreviewUtils.buildProductSummary(8068, "2", "Superdry", "California Superdry T-Shirt", "20.00 €", "15.00 €"),
    PreviewUtils.buildProductSummary(8132, "3", "Champion", "Sneakers", "100.00 €", "65.00 €")
)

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
        LuxTheme.typography.textStyleHeadlineMedium,
        SpacingTokens.titlePadding,
        SpacingTokens.titlePadding
    ),
    listStyle: ArticleListStyle = ArticleListStyle()
) {
    Column(modifier = modifier.fillMaxWidth()) {
        SectionTitle(
            title = title,
            style = titleStyle.textStyle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = listStyle.horizontalPadding,
                    top = titleStyle.topPadding,
                    end = listStyle.horizontalPadding,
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

    // Placed outside the Column; onShown receives no detail about which impression occurred.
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
    val nestedScrollConnection = rememberNestedScrollInteropConnection()
    val lazyListState = rememberLazyListState()
    // Read through a State so the row content and tracking use the newest list after
    // recomposition.
    val currentArticles by rememberUpdatedState(articles)
    val density = LocalDensity.current
    // Starts at the card width until the row is first measured, and is kept across recompositions.
    val itemWidth = remember {
        mutableStateOf(articleCardSize.width)
    }

    LazyRow(
        modifier = modifier
            .onSizeChanged { size -> itemWidth.value = with(density) { size.width.toDp() } }
            .nestedScroll(nestedScrollConnection),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = style.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(style.itemSpacing)
    ) {
        articleItems(
            articles = currentArticles,
            style = style,
            itemWidth = itemWidth,
            onArticleClick = onArticleClick,
            onItemAction = onItemAction,
            onMoreClick = onMoreClick
        )
    }

    // Shares lazyListState with the row so tracking sees the same scroll position.
    TrackVisibleItems(currentArticles, lazyListState, onItemVisible)

    ObserveState(
        listState = lazyListState,
        onScroll = onScroll
    )
}

@Composable
fun SectionTitle(title: String, style: TextStyle, modifier: Modifier) {
    LuxText(
        text = title,
        modifier = modifier.semantics { heading() },
        style = style
    )
}
