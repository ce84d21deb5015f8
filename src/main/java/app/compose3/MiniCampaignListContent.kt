/*
 * Builds a lazy list from campaign sections, emitting each section's optional header as a sticky
 * header and then its items in order. Instances serve as the LazyListScope content lambda. The
 * measurer and spacing go only to headers, while the lookup and the click callback go only to
 * items.
 */
package app.compose3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import app.blocks.blockKey
import lazygrid.LazyLayoutMeasurer
import kotlinx.collections.immutable.ImmutableList
import com.google.common.collect.W_2

/**
 * Lazy list content: each section adds an optional sticky header followed by its items.
 */
class MiniCampaignListContent(
    private val blocks: ImmutableList<LoungeSection>,
    private val lookup: W_2,
    private val onItemClick: (Any?) -> Unit,
    private val state: LazyLayoutMeasurer,
    private val spacing: Dp,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Sections are emitted in list order, so each sticky header stays pinned until the
            // next section's header pushes it out.
            blocks.forEach { section ->
                section.header?.let { header ->
                    stickyHeader(
                        key = blockKey(header),
                        contentType = header.meta.blockType,
                    ) {
                        CampaignFeaturedChipContent(header, state, spacing)
                    }
                }
                // Items are keyed by id. Compose rejects duplicate keys within one lazy list, so
                // ids must be unique across all sections, not just within one.
                items(
                    section.items,
                    key = { it.id },
                ) { item ->
                    MiniCampaignItem(item, lookup, onItemClick)
                }
            }
        }
    }
}
