/*
 * Fetches search-term suggestions for a typed phrase on the IO dispatcher. It sends the phrase
 * together with the fashion-preference query parameters and returns only the non-blank suggested
 * phrases.
 */
package de.fenrorel.lounge.search.data

import dispatchers.DispatcherProvider
import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProvider
import kotlinx.coroutines.withContext

class SuggestedSearchTermsDataSource(
        private val api: SearchSuggestionsApi,
        private val fashionPreferenceQueryMapProvider: FashionPreferenceQueryMapProvider,
        private val dispatchers: DispatcherProvider
) {

    suspend fun getSuggestedTerms(phrase: String?): List<String> {
        return withContext(dispatchers.io) {
            // A null phrase is sent as an empty string. The preference map is added on the right,
            // so a "phrase" key inside it would replace this one.
            val queryMap = mapOf(PHRASE_QUERY_PARAMETER to phrase.orEmpty()) +
                    fashionPreferenceQueryMapProvider.buildQueryMap()
            api.getSearchSuggestions(LinkedHashMap(queryMap)).suggestions
                    .orEmpty()
                    .mapNotNull { it.phrase?.takeIf(String::isNotBlank) }
        }
    }

    companion object {
        private const val PHRASE_QUERY_PARAMETER = "phrase"
    }

}
