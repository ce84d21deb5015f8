/*
 * Renders the product page's recommendation area as a column of article carousels, one for each
 * entry in the carousel list of a PdpRecommendationViewModel. RecommendationSection reads that
 * list, picks a composable by the entry's type, gets a carousel view model for it through
 * viewModel(), and draws a divider strip for separator entries. Each carousel composable collects
 * its own view model's state and asks it to load once, on first composition. It emits nothing
 * while the state's items are null, then shows an ArticleSection with a bold section title and the
 * shared carouselConfig.
 */
package pdp.listeners

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog.uimodel.Product as Article
import app.catalog.uimodel.EnergyLabelInfoUiModel
import androidx.compose.ui.text.font.FontWeight
import article.ui.ArticleCarouselUiProperties
import app.article.ArticleSection
import article.ui.CarouselTitleStyle
import article.ui.MiniArticleUiPropertiesDefaults
import app.parcel.sizes.ArticleRecommendationsUiModel
import app.parcel.sizes.BrandRecommendationsUiModel
import app.parcel.sizes.FilterBasedRecommendationsUiModel
import app.parcel.sizes.RecommendationSeparator
import app.ui.compose.SpacingTokens
import app.ui.divider.dividerColor
import app.ui.theme.LuxTheme
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpRecommendationViewModel

@Composable
fun ArticleRecoCarousel(
    uiModel: ArticleRecommendationsUiModel,
    model: PdpArticleRecoCarouselViewModel,
    onEnergyLabelClicked: (item: EnergyLabelInfoUiModel) -> Unit,
    onArticleClick: (Article, Int?) -> Unit,
) {
    // Collecting the state makes this composable recompose when the view model publishes loaded
    // items, which is how the section appears after loading.
    val uiState by model.state.collectAsState()
    // With the Unit key, loading runs once each time the carousel enters composition and is not
    // repeated on recomposition; leaving and re-entering composition triggers it again.
    LaunchedEffect(Unit) {
        model.loadArticleRecoCarousel(uiModel)
    }
    // Null items end the function before anything is emitted, so no empty title shows while
    // loading; an empty but non-null list still renders the section with its title.
    val items = uiState.items ?: return
    ArticleSection(
        title = stringResource(R.string.pdp2_recommendation_article_title),
        items = items,
        onArticleClick = onArticleClick,
        titleStyle = CarouselTitleStyle(
            textStyle = LuxTheme.typography.sectionTitle.copy(fontWeight = FontWeight.Bold),
            topPadding = SpacingTokens.sectionSpacing,
            bottomPadding = SpacingTokens.sectionSpacing,
        ),
        articleCarouselUiProperties = carouselConfig,
        modifier = Modifier
            .padding(bottom = SpacingTokens.sectionSpacing)
    )
}

@Composable
fun BrandRecoCarousel(
    uiModel: BrandRecommendationsUiModel,
    model: PdpBrandRecoCarouselViewModel,
    onEnergyLabelClicked: (item: EnergyLabelInfoUiModel) -> Unit,
    onArticleClick: (Article, Int?) -> Unit,
) {
    val uiState by model.state.collectAsState()
    LaunchedEffect(Unit) {
        model.loadBrandRecoCarousel(uiModel)
    }
    val items = uiState.items ?: return
    // The brand name fills the title's format argument, and a null brand name is passed as an
    // empty string.
    ArticleSection(
        title = stringResource(
            R.string.pdp2_recommendation_brand_title,
            uiModel.brandName.orEmpty()
        ),
        items = items,
        onArticleClick = onArticleClick,
        titleStyle = CarouselTitleStyle(
            textStyle = LuxTheme.typography.sectionTitle.copy(fontWeight = FontWeight.Bold),
            topPadding = SpacingTokens.sectionSpacing,
            bottomPadding = SpacingTokens.sectionSpacing,
        ),
        articleCarouselUiProperties = carouselConfig,
        modifier = Modifier
            .padding(bottom = SpacingTokens.sectionSpacing)
    )
}

@Composable
fun FilterBasedCarousel(
    uiModel: FilterBasedRecommendationsUiModel,
    model: PdpFilterBasedCarouselViewModel,
    onEnergyLabelClicked: (item: EnergyLabelInfoUiModel) -> Unit,
    onArticleClick: (Article, Int?) -> Unit,
) {
    val uiState by model.state.collectAsState()
    LaunchedEffect(Unit) {
        model.loadFilterBasedCarousel(uiModel)
    }
    // Only colour and category sources get a title, and every other article source gets an empty
    // title string. The title is resolved before the null-items return, so it is looked up on
    // every composition.
    val title = when (uiModel.filter.type) {
        ArticleSource.PDP_COLOR_RECO -> stringResource(R.string.pdp2_recommendation_cobrand_title)
        ArticleSource.PDP_CATEGORY_RECO -> stringResource(R.string.pdp2_recommendation_categories_title)
        else -> ""
    }
    val items = uiState.items ?: return
    ArticleSection(
        title = title,
        items = items,
        onArticleClick = onArticleClick,
        titleStyle = CarouselTitleStyle(
            textStyle = LuxTheme.typography.sectionTitle.copy(fontWeight = FontWeight.Bold),
            topPadding = SpacingTokens.sectionSpacing,
            bottomPadding = SpacingTokens.sectionSpacing,
        ),
        articleCarouselUiProperties = carouselConfig,
        modifier = Modifier
            .padding(bottom = SpacingTokens.sectionSpacing)
    )
}

@Composable
fun RecommendationSection(
    viewModel: PdpRecommendationViewModel,
    onEnergyLabelClicked: (item: EnergyLabelInfoUiModel) -> Unit,
    onArticleClick: (Article, Int?) -> Unit,
) {
    val uiState by viewModel.state.collectAsState()
    Column(
        horizontalAlignment = r0.c_2.m,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A null carousel list leaves the column empty, and the list order is the on-screen order.
        uiState.carousels?.forEach {
            when (it) {
                is BrandRecommendationsUiModel -> {
                    // With no key, every brand entry in the list gets the same view model instance
                    // from the enclosing ViewModelStoreOwner.
                    val carouselViewModel =
                        viewModel<PdpBrandRecoCarouselViewModel>()
                    BrandRecoCarousel(
                        it,
                        carouselViewModel,
                        onEnergyLabelClicked,
                        onArticleClick,
                    )
                }

                is ArticleRecommendationsUiModel -> {
                    // As with brand carousels, all article entries share one unkeyed view model
                    // instance.
                    val carouselViewModel =
                        viewModel<PdpArticleRecoCarouselViewModel>()
                    ArticleRecoCarousel(
                        it,
                        carouselViewModel,
                        onEnergyLabelClicked,
                        onArticleClick,
                    )
                }

                is FilterBasedRecommendationsUiModel -> {
                    // One view model per article source, so each filter carousel keeps its own state
                    val carouselViewModel = viewModel<PdpFilterBasedCarouselViewModel>(
                        key = it.filter.type.name
                    )
                    FilterBasedCarousel(
                        it,
                        carouselViewModel,
                        onEnergyLabelClicked,
                        onArticleClick,
                    )
                }

                // This branch matches by equality with RecommendationSeparator, not by type.
                RecommendationSeparator -> {
                    // A full-width spacer of item-spacing height, filled with the divider colour,
                    // draws a horizontal rule between carousels.
                    Spacer(
                        modifier = Modifier
                            .height(SpacingTokens.itemSpacing)
                            .fillMaxWidth()
                            .background(dividerColor(LuxTheme.colors)),
                    )
                }
            }
        }
    }
}

/**
 * All three carousels share this one configuration, which is built once when the file is first
 * used rather than on each composition.
 */
private val carouselConfig =
    ArticleCarouselUiProperties(
        miniArticleUiProperties = MiniArticleUiPropertiesDefaults.create(
            6,
            androidx.datastore.preferences.protobuf.x0_2.b(160f, 270f),
            0L,
        ),
        horizontalCarouselPadding = SpacingTokens.itemSpacing,
    )
