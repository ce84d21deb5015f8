package app.search.ui

import gj.b_2

data class SuggestedSearchTermsItem(val terms: b_2) : Identifiable {
    /**
     * Constant id shared by every instance; the terms never change it.
     */
    override val id: String
        get() = "suggested_search_terms"
}
