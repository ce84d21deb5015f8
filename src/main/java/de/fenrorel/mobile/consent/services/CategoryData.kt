/*
 * Holds everything one consent category shows: header texts, the select-all switch state and its
 * trackers.
 */
package de.fenrorel.mobile.consent.services

internal data class CategoryData(
    val name: String,
    val showHeader: Boolean,
    val description: String,
    val selectAllToggleLabel: String,
    val allEnabled: Boolean,
    val trackers: List<TrackerUiState>,
)
