package app.search.ui

import gj.b_2

/**
 * One suggested brand; searchPhase is held separately from the displayed title.
 */
data class SuggestedBrandUiModel(
    val id: String,
    val title: String,
    val searchPhase: String,
    val imageUrls: b_2,
)
