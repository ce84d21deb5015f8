/*
 * Internal value holding a formatted remaining time, a zero flag and optional spoken descriptions.
 */
package app.ui.model

internal data class RemainingFormattedTimeUiModel(
    val formattedDate: String,
    val isZero: Boolean,
    val formattedDateContentDescription: String?,
    val expiresAtContentDescription: String?,
)
