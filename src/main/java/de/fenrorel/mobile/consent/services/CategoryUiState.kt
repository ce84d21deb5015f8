/*
 * Names three kinds of category update, and each carries the full CategoryData; only
 * TrackerToggled adds an index for the tracker that changed.
 */
package de.fenrorel.mobile.consent.services

internal sealed interface CategoryUiState {

    data class Initial(
        val categoryData: CategoryData,
    ) : CategoryUiState

    data class SelectAll(
        val categoryData: CategoryData,
    ) : CategoryUiState

    data class TrackerToggled(
        val categoryData: CategoryData,
        val index: Int,
    ) : CategoryUiState
}
