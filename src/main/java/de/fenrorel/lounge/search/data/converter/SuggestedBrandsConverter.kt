/*
 * Maps a suggested-brands response to UI models, keeping only brands that have at least one
 * article image. Each article's first media path is resolved into a screen image URL.
 */
package de.fenrorel.lounge.search.data.converter

import app.image.ImageUrlResolver as ArticleImageUtils
import kotlinx.collections.immutable.toImmutableList
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse
import app.search.ui.SuggestedBrandUiModel

class SuggestedBrandsConverter(
        private val articleImageUrlConverter: ArticleImageUtils
) {

    fun convert(response: SuggestedBrandsListResponse): ArrayList<SuggestedBrandUiModel> {

        return response.brands
                .mapNotNull { brand ->
                    val id = brand.id

                    val imageUrls: List<String> = brand.articles.mapNotNull { article ->
                        article.media
                                .firstOrNull()
                                ?.path
                                ?.let { articleImageUrlConverter.resolveForScreen(it) }
                    }

                    // Several articles can share an image, so duplicate URLs are removed; a brand
                    // left with no URL is dropped below.
                    val suggestionImages = imageUrls.distinct().toImmutableList()

                    if (suggestionImages.isNotEmpty()) {
                        SuggestedBrandUiModel(
                                id = id,
                                title = brand.name,
                                searchPhase = brand.searchPhrase ?: brand.name,
                                imageUrls = suggestionImages
                        )
                    } else {
                        null
                    }
                }
                .distinctBy(SuggestedBrandUiModel::id)
                .let { ArrayList<SuggestedBrandUiModel>(it) }
    }
}
