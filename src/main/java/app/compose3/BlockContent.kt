/*
 * Supplies the composable body for one lazy-list row: it looks up the row's item by index, keeps a
 * click lambda for it in the composer's remembered slot, and hands that lambda to the campaign or
 * footer renderer. Each branch opens and closes its own replace group inside an outer group.
 */
package app.compose3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import app.campaign2.CampaignUtils
import app.ui.compose.SpacingTokens
import app.util.ContextUtils
import ui.miravio.MiraVioCampaignItem
import ui.miravio.MiraVioFooterItem
import ui.miravio.MiraVioItem

/**
 * Renders a campaign tile or the price footer (its link calls onItemClick) for each new-deals
 * item; any other item type throws.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
internal class MiraVioItemContent(
    private val items: List<MiraVioItem>,
    private val onItemClick: (MiraVioFooterItem) -> Unit,
    private val contentByPage: (MiraVioCampaignItem, Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * p3 is the caller's change mask; only the bits it leaves unset are probed through
     * composer.changed, so known stability is never recomputed.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        p3: Int
    ) {
        // Stability flags for the item scope (bits 1-3) and the index (bits 4-6).
        var flags = p3
        // With neither bit 2 nor bit 4 set, the scope's stability is unknown and is probed: 4
        // marks it changed, 2 unchanged; e.g. p3 = 0 and an unchanged scope gives flags = 2.
        if ((p3 and 6) == 0) {
            flags = (if (composer.changed(lazyItemScope)) 4 else 2) or p3
        }
        // Same probe for the index under mask 0x30: 32 means changed, 16 unchanged.
        if ((p3 and 0x30) == 0) {
            flags = flags or if (composer.changed(index)) 32 else 16
        }
        // The first argument is false only when flags and 0x93 equals 0x92, meaning scope
        // unchanged (2), index unchanged (16), bit 0x80 set and bit 1 clear; e.g. p3 = 0x80 with
        // both unchanged yields 0x92, letting the composer skip the row.
        if (composer.shouldExecute((flags and 0x93) != 146, flags and 1)) {
            // An index outside items throws IndexOutOfBoundsException.
            val item = items[index]
            composer.startReplaceGroup(598977257)

            if (item is MiraVioCampaignItem) {
                composer.startReplaceGroup(-950508013)
                val campaign = item.campaign

                composer.startReplaceGroup(-1746271574)
                // The index counts as changed if its bits say so (0x20) or, when they are neither
                // 0x10, 0x20 nor 0x30, a fresh probe reports a change; e.g. flags and 0x70 = 0x10
                // gives 0x10 xor 0x30 = 32, not above 32, so no probe.
                val invalid = composer.changed(contentByPage) or
                    ((flags and 0x70 xor 0x30) > 32 && composer.changed(index) || (flags and 0x30) == 32) or
                    composer.changed(item)
                // rememberedValue is Composer.Empty on first composition, so the lambda is built
                // once and rebuilt only when item, index or contentByPage changes.
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { contentByPage.invoke(item, index) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()

                // The remembered slot is typed Any?, hence the unchecked cast back to a function.
                CampaignUtils.campaignItem(
                    campaign,
                    onClick as () -> Unit,
                    Modifier.padding(top = SpacingTokens.value),
                    composer as m_2,
                    0
                )
                composer.endReplaceGroup()
            } else if (item is MiraVioFooterItem) {
                composer.startReplaceGroup(-950499448)

                composer.startReplaceGroup(-1633490746)
                // The footer lambda depends only on the item and onItemClick, not on the index.
                val invalid = composer.changed(item) or composer.changed(onItemClick)
                var onRefreshClick = composer.rememberedValue()
                if (invalid || onRefreshClick === Composer.Empty) {
                    onRefreshClick = { onItemClick(item) }
                    composer.updateRememberedValue(onRefreshClick)
                }
                composer.endReplaceGroup()

                ContextUtils.priceFooter(
                    item,
                    onRefreshClick as () -> Unit,
                    Modifier.padding(top = SpacingTokens.itemSpacing),
                    composer as m_2,
                    384,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // An empty group is opened and closed before throwing, matching the start and end
                // pair the other branches use.
                composer.startReplaceGroup(-950509478)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
            composer.endReplaceGroup()
        } else {
            // Skipping keeps the row's previously composed output unchanged.
            composer.skipToGroupEnd()
        }
    }

}
