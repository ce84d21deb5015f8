/*
 * Holds a filter's display name and optional start and end date strings. @Keep stops code
 * shrinking from removing or renaming it.
 */
package de.fenrorel.lounge.ui.account.model

import androidx.annotation.Keep

@Keep
data class OrderFilterViewModel(
    val displayName: String,
    val startDate: String?,
    val endDate: String?
)
