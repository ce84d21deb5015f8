package app.cart4

import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.filters.data.FilterResponse

// kind 0 maps a list of article responses, any other kind maps a filter response to its categories
class ResponseMapper(private val mapper: CampaignRepository, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // The element type is not checked here. A wrong element type fails only when that
                // element is mapped.
                @Suppress("UNCHECKED_CAST")
                val articleResponses = input as List<ArticleResponse>
                // The output keeps the input's order and count.
                return articleResponses.map { mapper.articleMapper.map(it, emptyList(), false) }
            }
            else -> {
                val response = input as FilterResponse
                // A response without categories gives an empty list, not null.
                return listOfNotNull(response.categories?.let { mapper.mapCategories(it) })
            }
        }
    }
}
