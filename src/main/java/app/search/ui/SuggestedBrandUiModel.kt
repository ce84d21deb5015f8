/*
 * One suggested brand, with its id, title, searchPhase text and image URLs for display.
 */
package app.search.ui

import kotlinx.collections.immutable.ImmutableList

data class SuggestedBrandUiModel(
    val id: String,
    val title: String,
    val searchPhase: String,
    val imageUrls: ImmutableList<String>,
)
