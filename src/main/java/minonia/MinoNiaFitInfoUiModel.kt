/*
 * Display data for the fit info screen. Only the title and the headline are required. Code that
 * renders this model must handle every other field being null, including the size list and the
 * size recommendation.
 */
package minonia

import app.sizereco.SizeRecoResult
import kotlinx.collections.immutable.ImmutableList

data class MinoNiaFitInfoUiModel(
    val title: String,
    val headline: String,
    val subtitle: String?,
    val productTitle: String?,
    val productDetails: MinoNiaProductDetailsUiModel?,
    val sizes: ImmutableList<MinoNiaSizeUiModel>?,
    val sizeRecoUiModel: SizeRecoResult?
)
