/*
 * Loads suggested search terms through the repository's cache under a fixed key, giving null when
 * loading fails or no terms come back.
 */
package app.recentsearch

import app.cache.TimedCachingPolicy
import app.search.ui.SuggestedSearchTermsItem

suspend fun NetworkManager.loadSuggestedTerms(): SuggestedSearchTermsItem? = runCatching {
    val source = suggestedTermsRepository
    source.cache.getOrFetch(
        key = "SUGGESTED_TERMS_KEY",
        fetcher = { source.fetchSuggestions() },
        cachingPolicy = TimedCachingPolicy()
    ).takeIf { it.terms.isNotEmpty() }
}.getOrNull()
