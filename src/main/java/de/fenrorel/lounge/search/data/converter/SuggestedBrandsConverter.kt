package de.fenrorel.lounge.search.data.converter

import app.catalog.ArticleImageUtils
import de.fenrorel.lounge.search.data.model.SuggestedBrandsListResponse
import app.search.ui.SuggestedBrandUiModel

class SuggestedBrandsConverter(
        private val articleImageUrlConverter: ArticleImageUtils
) {

    /**
     * Only the first media path of each article is used. Brands with no image are dropped, and for
     * repeated ids the first brand that has images is kept.
     */
    fun convert(response: SuggestedBrandsListResponse): ArrayList<SuggestedBrandUiModel> {

        return response.brands
                .mapNotNull { brand ->
                    val id = brand.id

                    val imageUrls: List<String> = brand.articles.mapNotNull { article ->
                        article.media
                                .firstOrNull()
                                ?.path
                                ?.let { articleImageUrlConverter.buildImageUrl(it) }
                    }

                    // Duplicate image URLs are removed before the list is passed on.
                    val suggestionImages = C4.d_2.A(imageUrls.distinct())

                    if (suggestionImages.isNotEmpty()) {
                        SuggestedBrandUiModel(
                                id = id,
                                brandName = brand.name,
                                searchPhrase = brand.searchPhrase ?: brand.name,
                                images = suggestionImages
                        )
                    } else {
                        null
                    }
                }
                .distinctBy(SuggestedBrandUiModel::id)
                .let { ArrayList<SuggestedBrandUiModel>(it) }
    }
}
