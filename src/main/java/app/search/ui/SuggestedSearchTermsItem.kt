/*
 * List item that holds suggested search terms, and every instance reports the same constant id.
 */
package app.search.ui

import kotlinx.collections.immutable.ImmutableList

data class SuggestedSearchTermsItem(val terms: ImmutableList<String>) : Identifiable {
    override val id: String
        get() = "suggested_search_terms"
}
