/*
 * Builds the fit-info screen state for the view model it wraps. It fetches the available sizes for
 * the configured SKU, derives product details and size recommendations, then writes one model into
 * the shared state with loading cleared. The title, headline and subtitles come from the info
 * case's string resources. Failures other than cancellation go to showError. It also reassigns
 * fitInfoOptions, which RefreshFitInfoAction later reads together with the model's sizes when it
 * syncs the cart.
 */
package app.dordalix

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.cart.addtocart.createSkuOption
import app.ui.model2.ArticleDetailItem
import app.ui.model2.KeyValueAttributeUiModel
import app.ui.model2.SingleValueAttributeUiModel
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import minonia.MinoNiaFitArticleAttributesUiModel
import minonia.MinoNiaFitInfoUiModel
import minonia.MinoNiaProductDetailsUiModel

class LoadFitInfoAction(private val sourceViewModel: MinoNiaFitInfoViewModel) {

    /**
     * Only the size fetch sits inside runCatching, so an exception thrown while building the state
     * in onSuccess is not caught by onFailure.
     */
    suspend operator fun invoke() = with(sourceViewModel) {
        runCatching {
            fitInfoUseCase.getFitInfoSizes(params.configSku)
        }.onSuccess { sizes ->
            val articleInfo = params.articleInfo
            val imageUrl = params.imageUrl
            // Product details are only shown when there are attributes and an image.
            val productDetails = if (!articleInfo.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
                MinoNiaProductDetailsUiModel(
                    imageUrl,
                    requireNotNull(articleInfo?.filterIsInstance<ArticleDetailItem>()?.map { item -> item.toAttributes() }).toImmutableList(),
                )
            } else {
                null
            }
            // This runs before update, so its work is not repeated when the update block is
            // retried.
            val sizeRecommendations = loadSizeReco(productDetails)

            // update may run this block more than once under contention, so it should do nothing
            // beyond building the state and reassigning fitInfoOptions.
            _state.update {
                // Branches on enum position, so reordering the MinoNiaFitInfoCase
                // constants changes which cases put the recommended size into the title, and an
                // ordinal above 4 throws.
                val title = when (params.infoCase.ordinal) {
                    0, 1, 4 -> resourceProvider.getString(params.infoCase.title)

                    // These cases put the recommended size into the title when there is one.
                    2, 3 -> params.recommendationSize?.let { size ->
                        resourceProvider.getFormattedString(
                            params.infoCase.title,
                            size.name,
                        )
                    } ?: resourceProvider.getString(params.infoCase.title)

                    else -> throw NoWhenBranchMatchedException()
                }
                val headline = resourceProvider.getString(params.infoCase.headline)
                // The subtitle and product title stay null when the info case has no resource for
                // them.
                val subTitle = params.infoCase.subTitle?.let(resourceProvider::getString)
                val productTitle = params.infoCase.productTitle?.let(resourceProvider::getString)
                // This holds only the fetched sizes; the recommended and newly added sizes are
                // appended separately below.
                fitInfoOptions = sizes.map { size ->
                    createSkuOption(
                        skuLabelFormatter,
                        size.sku,
                        size.label,
                    )
                }

                // In the out-of-stock case the recommended size is left out, so only a newly added
                // size can be appended.
                val updatedSizes = if (params.infoCase == MinoNiaFitInfoCase.RECOMMENDATION_OUT_OF_STOCK) {
                    fitInfoOptions + listOfNotNull(params.newlyAddedSize)
                } else {
                    // distinctBy keeps the first entry per SKU, so a fetched size wins over a
                    // param size with the same SKU; for fetched A and B, recommendation B and
                    // newly added C, the list becomes A, B, C.
                    fitInfoOptions + listOfNotNull(
                        params.recommendationSize,
                        params.newlyAddedSize,
                    )
                }.distinctBy { size -> size.sku }.toImmutableList()

                it.copy(
                    model = MinoNiaFitInfoUiModel(
                        title = title,
                        headline = headline,
                        subtitle = subTitle,
                        productTitle = productTitle,
                        productDetails = productDetails,
                        sizeRecoUiModel = sizeRecommendations,
                        sizes = updatedSizes,
                    ),
                    isLoading = false,
                )
            }
        }.onFailure { cause ->
            if (cause is CancellationException) throw cause
            // Cancellation was rethrown just above so that runCatching does not swallow it; any
            // other fetch failure ends here.
            showError(cause)
        }
    }

    private fun ArticleDetailItem.toAttributes(): MinoNiaFitArticleAttributesUiModel =
        when (this) {
            is KeyValueAttributeUiModel -> {
                val keyLabel = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The key is bold and followed by a colon and a space, so key size with
                        // value M renders as a bold "size: " and then a plain "M".
                        append("$key: ")
                    }
                }
                val valueLabel = buildAnnotatedString {
                    append(value)
                }
                MinoNiaFitArticleAttributesUiModel(persistentListOf(keyLabel, valueLabel))
            }

            is SingleValueAttributeUiModel -> {
                // A single value produces a one-label row with no key part.
                val valueLabel = buildAnnotatedString {
                    append(value)
                }
                MinoNiaFitArticleAttributesUiModel(persistentListOf(valueLabel))
            }
        }
}
