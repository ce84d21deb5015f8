/*
 * Pairs an optional sticky header block with one tab section's immutable list of items.
 */
package app.compose3

import app.campaign.BlockUiModel
import kotlinx.collections.immutable.ImmutableList

data class TabItemsSection(val stickyHeader: BlockUiModel?, val items: ImmutableList<*>)
