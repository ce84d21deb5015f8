/*
 * Composes the sticky header for one block: a global retail event tab header gets the list state
 * and the header padding converted to whole pixels, an upcoming-campaigns header gets a divider
 * with bottom padding, and any other block type throws IllegalStateException naming its type. The
 * padding is converted with the current LocalDensity each time the body runs.
 */
package app.compose3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.SectionDivider
import app.campaign.BlockUiModel
import app.campaign.GlobalRetailEventTabHeaderUiModel
import app.campaign.UpcomingCampaignsHeader
import app.transition.ParcelWireUtils
import kotlin.math.roundToInt

@OptIn(InternalComposeApi::class)
internal class StickyHeaderContent(
    val item: BlockUiModel,
    val scope: LazyListState,
    private val headerPadding: Dp
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        p3: Int,
    ) {
        // Skips only when bit 0x80 is set, bit 1 is clear and the composer reports skipping; e.g.
        // p3 = 0x80 while skipping reuses the previous header.
        if ((p3 and 0x81) == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val density = composer.consume(LocalDensity)
            // Rounds to the nearest pixel; e.g. 10.dp at density 1.75 is 17.5 px, which becomes
            // 18.
            val u = with(density) { headerPadding.toPx() }.roundToInt()
            val item = this.item
            if (item is GlobalRetailEventTabHeaderUiModel) {
                composer.startReplaceGroup(1045652858)
                ParcelWireUtils.GlobalRetailEventTabHeader(
                    item,
                    scope,
                    u,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            } else {
                // An empty group is opened and closed before throwing, matching the start and end
                // pair the other branches use.
                if (item !is UpcomingCampaignsHeader) {
                    composer.startReplaceGroup(-1351729171)
                    composer.endReplaceGroup()
                    throw IllegalStateException(
                        "Unsupported sticky item of type ${item.properties.type}".toString()
                    )
                }

                composer.startReplaceGroup(1045912421)

                // The divider takes no data from the block; only its type selects this branch.
                SectionDivider(
                    Modifier.padding(bottom = 4.dp),
                    false,
                    composer,
                    6,
                    2
                )

                composer.endReplaceGroup()
            }
        }
    }
}
