/*
 * Holds the USP bar's items as an immutable list of any element type.
 */
package app.campaign

import kotlinx.collections.immutable.ImmutableList

data class UspBarUiModel(
    val items: ImmutableList<*>,
)
