/*
 * Holds one order filter period: its label, optional start and end dates, and an optional year.
 */
package de.fenrorel.lounge.order.ui.model

import androidx.annotation.Keep

@Keep
data class OrderFilterUiModel(
    val displayName: String,
    val startDate: String?,
    val endDate: String?,
    val filteredYear: String? = null,
)
