/*
 * Bridges a classic view layout to a Compose carousel of similar articles. bindParams stores the
 * request in Compose state, so setting it recomposes Content. Content then hands the params to a
 * SimilarArticlesCarouselViewModel, collects its ui state and triggers a load whenever the params
 * change. The carousel reports retries, visibility and pause or dispose to the view model, and
 * reports article and energy-label clicks to the two callback properties, which host code can
 * replace at any time. Nothing is drawn until bindParams has been called.
 */
package de.fenrorel.lounge.pdp.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.datastore.preferences.protobuf.x0_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import article.ui.ArticleCarouselUiProperties
import carousel.ArticlesCarousel
import article.ui.MiniArticleUiPropertiesDefaults
import carousel.ReloadableCollectionOnScreen
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender
import app.ui.compose.SpacingTokens
import kotlinx.coroutines.flow.asStateFlow
import pdp.listeners.PdpRequestParams
import pdp.listeners.SimilarArticlesCarouselUiState
import theme.AppTheme

class SimilarArticlesCarouselView(
    context: Context,
    attrs: AttributeSet,
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Held in Compose state, so assigning a new callback recomposes the view; the default ignores
     * clicks.
     */
    var onArticleClick: (String, ArticleSource) -> Unit by mutableStateOf<(String, ArticleSource) -> Unit>({ _, _ -> })
    var onEnergyLabelClick: (String) -> Unit by mutableStateOf<(String) -> Unit>({ _ -> })

    @Composable
    override fun Content() {
        // Taken from the current ViewModelStoreOwner, so the same instance is returned across
        // recompositions.
        val viewModel = viewModel<SimilarArticlesCarouselViewModel>()

        // Reading requestParams here subscribes Content to it, so the first bindParams call brings
        // the carousel on screen.
        val params = requestParams ?: return
        // Set on every composition, before the LaunchedEffect below starts a load that needs it.
        viewModel.params = params

        val state by viewModel.uiState.asStateFlow().collectAsStateWithLifecycle()

        // Keyed on params, so this runs for the first params and again only when a different value
        // is bound, not on every recomposition.
        LaunchedEffect(params) {
            viewModel.onRetry()
        }

        SimilarCarouselContent(
            uiState = state,
            onRetry = viewModel::onRetry,
            onArticleClick = { sku, source ->
                onArticleClick(sku, source)
            },
            onArticlesVisible = viewModel::onArticlesVisible,
            onPauseOrDispose = viewModel::onPauseOrDispose,
        )
    }

    @Suppress("LongParameterList")
    @Composable
    fun SimilarCarouselContent(
        uiState: SimilarArticlesCarouselUiState,
        onRetry: () -> Unit,
        onArticleClick: (String, ArticleSource) -> Unit,
        onArticlesVisible: (Map<String, Int>) -> Unit,
        onPauseOrDispose: () -> Unit,
    ) {
        AppTheme(false) {
            // Inside this function onArticleClick is the parameter, which shadows the property,
            // while onEnergyLabelClick still reads the property.
            ReloadableCollectionOnScreen(
                uiModel = uiState.uiModel,
                isLoading = uiState.isLoading,
                onRetry = onRetry,
                onScroll = {},
                onPauseOrDispose = onPauseOrDispose,
            ) { articles ->
                ArticlesCarousel(
                    uiProperties = DefaultProperties,
                    pdpArticles = articles,
                    onArticleClick = onArticleClick,
                    onArticlesVisible = onArticlesVisible,
                    onEnergyLabelClick = { url -> onEnergyLabelClick(url) },
                )
            }
        }
    }

    /**
     * State-backed, so bindParams triggers recomposition; it stays null until bound.
     */
    private var requestParams: PdpRequestParams? by mutableStateOf(null)

    fun bindParams(sku: String, campaignId: String?, gender: UserGender?) {
        requestParams = PdpRequestParams(sku, campaignId, gender)
    }

    private companion object {
        /**
         * Built once and shared by every instance of this view.
         */
        val DefaultProperties = ArticleCarouselUiProperties(
            MiniArticleUiPropertiesDefaults.create(6, x0_2.b(160f, 270f), 0L),
            horizontalCarouselPadding = SpacingTokens.small,
        )
    }
}
