/*
 * Wraps an immutable list of items whose element type is left unchecked.
 */
package ui.miravio

import kotlinx.collections.immutable.ImmutableList

data class MiraVioUiModel(
    val items: ImmutableList<*>
)
