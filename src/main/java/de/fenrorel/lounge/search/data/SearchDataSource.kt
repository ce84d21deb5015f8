/*
 * Turns search parameters into one query map, calls SearchApi and maps the response to
 * SearchArticleListModel. The map holds the phrase, the page size, an optional cursor and sort,
 * the fashion-preference map, the converted filter and an optional query id. Order matters,
 * because a later put replaces an earlier one with the same key. SearchParams implements value
 * equality by hand, so equal requests compare and hash alike.
 */
package de.fenrorel.lounge.search.data

import androidx.annotation.Keep
import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.search.data.model.Confidence
import de.fenrorel.lounge.search.data.model.SearchArticleListFlag
import filter.ui.model.FilterUiModel2

class SearchDataSource(
    private val searchApi: SearchApi,
    private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProvider,
    private val filterQueryConverter: FilterUiModelToSearchQueryMapConverter
) {

    private companion object {
        /**
         * Every SearchParams uses this value as its page size, sent as the size parameter.
         */
        const val DEFAULT_PAGE_SIZE = 24

        const val PAGE_SIZE_QUERY_PARAMETER = "size"
        const val CURSOR_QUERY_PARAMETER = "cursor"
        const val SEARCH_PHRASE_QUERY_PARAMETER = "phrase"
        const val SORT_TYPE_QUERY_PARAMETER = "sort"
        const val QUERY_ID_QUERY_PARAMETER = "query_id"
    }

    suspend fun getSearchArticles(params: SearchParams): SearchArticleListModel {
        val result = searchApi.getSearchArticles(
            buildMap {
                put(SEARCH_PHRASE_QUERY_PARAMETER, params.searchQuery)
                put(PAGE_SIZE_QUERY_PARAMETER, "${params.pageSize}")
                params.cursor?.let { put(CURSOR_QUERY_PARAMETER, it) }
                // The enum constant's name, such as PRICE_ASC, is sent as the sort value.
                params.sortType?.let { put(SORT_TYPE_QUERY_PARAMETER, it.name) }

                fashionPreferenceQueryMapProvider.buildQueryMap()
                    .let { putAll(it) }
                // Added only when a filter is present. The converter also receives the search
                // phrase.
                params.filterUiModel?.let { filter ->
                    putAll(
                        filterQueryConverter.buildQueryMap(
                            phrase = params.searchQuery,
                            filterUiModel = filter,
                            false,
                        )
                    )
                }
                // Written last, so the preference and filter maps cannot override query_id.
                params.queryId?.let {
                    put(QUERY_ID_QUERY_PARAMETER, it)
                }
            }
        )

        // isLowConfidence is true only for Confidence.LOW, and any other value gives false.
        // brandFound is true when FOUND_BRAND is among the response flags.
        return SearchArticleListModel(
            totalCount = result.totalCount,
            nextCursor = result.nextCursor,
            articles = result.results,
            isLowConfidence = result.confidence == Confidence.LOW,
            brandFound = result.flags.contains(SearchArticleListFlag.FOUND_BRAND)
        )
    }

    /**
     * Parameters for one page request. Two instances are equal only when every compared property
     * matches.
     */
    class SearchParams(
        val searchQuery: String,
        val filterUiModel: FilterUiModel2?,
        val cursor: String?,
        val queryId: String?,
    ) {
        val pageSize: Int = DEFAULT_PAGE_SIZE
        val sortType: SearchSortType? = null
        private val gender: UserGender? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchParams) return false

            if (searchQuery != other.searchQuery) return false
            if (filterUiModel != other.filterUiModel) return false
            if (pageSize != other.pageSize) return false
            if (cursor != other.cursor) return false
            if (sortType != other.sortType) return false
            if (gender != other.gender) return false
            if (queryId != other.queryId) return false

            return true
        }

        /**
         * Mixes the same properties that equals compares, multiplying by 31 at each step and using
         * 0 for null, so equal instances get equal hash codes.
         */
        override fun hashCode(): Int {
            var result = searchQuery.hashCode()
            result = 31 * result + (filterUiModel?.hashCode() ?: 0)
            result = 31 * result + pageSize
            result = 31 * result + (cursor?.hashCode() ?: 0)
            result = 31 * result + (sortType?.hashCode() ?: 0)
            result = 31 * result + (gender?.hashCode() ?: 0)
            result = 31 * result + (queryId?.hashCode() ?: 0)

            return result
        }


        override fun toString(): String {
            return "SearchParams(" +
                    "searchQuery=$searchQuery, " +
                    "filterUiModel=$filterUiModel, " +
                    "pageSize=$pageSize, " +
                    "cursor=$cursor, " +
                    "sortType=$sortType, " +
                    "gender=$gender, " +
                    "queryId=$queryId" +
                    ")"
        }
    }

    @Keep
    enum class SearchSortType {
        SEARCH_RELEVANCE,
        PRICE_ASC,
        PRICE_DESC,
        SAVINGS_ASC,
        SAVINGS_DESC,
    }
}
