package app.compose3

// BlockContent and CatalogItemContent of BlockContent.kt, which nothing in the build constructs (only other
// app/compose3 files out of the build); they need Compose internals that the tree doesn't hold.

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.campaign.BlockUiModel
import app.campaign2.CampaignUtils
import app.catalog.uimodel.CatalogItem
import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel
import app.catalog.uimodel.DeliveryPromiseNoopUiModel
import app.categorytab.SolnoMexFragmentAction
import app.compose.util2.ComposeSpacing
import app.startup.ContextUtils
import app.ui.compose.SpacingTokens
import ui.miravio.MiraVioCampaignItem
import ui.miravio.MiraVioFooterItem
import ui.miravio.MiraVioItem
import app.ui.screen.ScreenRenderer
import app.security.UiHelpers
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * Lazy-list item content that renders the block at the given index with the renderer registered
 * for that block's type.
 */
internal class BlockContent(
    private val items: List<BlockUiModel>,
    private val onItemClick: (SolnoMexFragmentAction) -> Unit,
    private val contentByPage: Map<SolnoMexBlockType, ScreenRenderer>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        p3: Int
    ) {
        // Stability flags for the item scope (bits 1-3) and the index (bits 4-6).
        var flags = p3
        // A zero in bits 1-3 means the caller did not report whether the scope changed, so ask the
        // composer: 4 means changed, 2 means unchanged.
        if ((p3 and 6) == 0) {
            flags = (if (composer.changed(lazyItemScope)) 4 else 2) or p3
        }
        // The same check for the index: 32 means changed, 16 means unchanged.
        if ((p3 and 0x30) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // Skipping is possible only when the masked flags equal 0x80 | 0x10 | 0x02 = 146: scope
        // unchanged, index unchanged, bit 0x80 set and bit 0x01 clear.
        if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            // Throws if index is outside items, so the item count given to the lazy list must
            // match items.size.
            val content = items[index]
            composer.startReplaceGroup(-1563850739)

            // Every block type that can appear in items needs a renderer; a missing one throws
            // IllegalStateException naming the class and type.
            val content2 = contentByPage[content.properties.type] ?: error(
                "Could not find content for ${content::class.simpleName} with type ${
                    content
                        .properties.type}"
            )
            // animateItem is only reachable through the item scope, so the modifier is built
            // inside it.
            val modifier = with(lazyItemScope) { Modifier.animateItem() }

            UiHelpers.RenderBlockContent(
                content2,
                content,
                onItemClick,
                index,
                modifier,
                composer,
                ((flags and 0x7e) shl 6) and 0x1c00
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

}


/**
 * Grid version: only the two delivery-promise kinds render anything, and other items produce an
 * empty group instead of throwing.
 */
@Suppress("UNCHECKED_CAST")
internal class CatalogItemContent(
    private val items: List<CatalogItem>,
    private val onItemAction: (CatalogItemAction) -> Unit,
    private val position: Int?
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyGridItemScope,
        i: Int,
        composer: Composer,
        p3: Int,
    ) {
        // Stability flags for the item scope (bits 1-3) and the index (bits 4-6).
        var flags = p3
        if ((p3 and 6) == 0) {
            flags = (if (composer.changed(lazyItemScope)) 4 else 2) or p3
        }
        if ((p3 and 0x30) == 0) {
            flags = flags or if (composer.changed(i)) 32 else 16
        }
        if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            val item = items[i]
            composer.startReplaceGroup(-1485528573)
            when (item) {

                is DeliveryPromiseAlertMessageUiModel -> {
                    composer.startReplaceGroup(-1485476928)

                    composer.startReplaceGroup(-1633490746)
                    // Dismiss and button click use separate remembered slots, so each lambda is
                    // rebuilt independently when the item instance or handler changes.
                    val dismissInvalid = composer.changedInstance(item) or composer.changed(onItemAction)
                    var onAlertDismiss = composer.rememberedValue()
                    if (dismissInvalid || onAlertDismiss === Composer.Empty) {
                        onAlertDismiss = { onItemAction(CatalogItemAction.DismissDeliveryPromise(item)) }
                        composer.updateRememberedValue(onAlertDismiss)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-1633490746)
                    val buttonInvalid = composer.changed(onItemAction) or composer.changedInstance(item)
                    var onAlertButtonClick = composer.rememberedValue()
                    if (buttonInvalid || onAlertButtonClick === Composer.Empty) {
                        onAlertButtonClick = { onItemAction(CatalogItemAction.DeliveryPromiseButtonClick(item)) }
                        composer.updateRememberedValue(onAlertButtonClick)
                    }
                    composer.endReplaceGroup()

                    ContextUtils.DeliveryPromiseAlert(
                        item,
                        onAlertDismiss as () -> Unit,
                        onAlertButtonClick as () -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.endReplaceGroup()

                }

                is DeliveryPromiseNoopUiModel -> {
                    composer.startReplaceGroup(-1485023398)

                    composer.startReplaceGroup(-1633490746)
                    // position may be null and is passed through to NoopClick unchanged.
                    val invalid = composer.changed(onItemAction) or composer.changed(position)
                    var onActionClick = composer.rememberedValue()
                    if (invalid || onActionClick === Composer.Empty) {
                        onActionClick = { onItemAction(CatalogItemAction.NoopClick(position)) }
                        composer.updateRememberedValue(onActionClick)
                    }
                    composer.endReplaceGroup()

                    UiHelpers.ClickableItem(
                        0,
                        onActionClick as () -> Unit,
                        composer,
                        null
                    )
                    composer.endReplaceGroup()

                }

                else -> {
                    // An empty group keeps the group structure consistent for items that render
                    // nothing.
                    composer.startReplaceGroup(-1484815512)
                    composer.endReplaceGroup()

                }
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
