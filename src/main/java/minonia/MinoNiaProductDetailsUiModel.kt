/*
 * Product image URL together with an immutable list of attribute groups shown for the product.
 */
package minonia

import kotlinx.collections.immutable.ImmutableList

data class MinoNiaProductDetailsUiModel(
    val imageUrl: String,
    val attributeLists: ImmutableList<MinoNiaFitArticleAttributesUiModel>
)
