/*
 * Adapts captured values into a column-scoped composable body that either skips its group or
 * passes every captured field, the composer and a zero change mask to renderOnboardingColumn.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.sheet.renderOnboardingColumn

internal class BottomSheetContent(
    private val actions: (Composer, Int) -> Unit,
    private val hostState: String,
    private val entries: a1.g_2,
    private val launchedEffect: SheetConfig,
    private val visible: String,
    private val descriptionProvider: String,
    private val screenLabel: m3.l_2,
    private val notes: m3.l_2,
    private val degradedOverlay: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0 and 4 are tested together: changed=16 gives 16 and allows skipping when the
        // composer is skipping, while changed=17 gives 17 and always renders.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            renderOnboardingColumn(
                actions, hostState, entries, launchedEffect, visible,
                descriptionProvider, screenLabel, notes, degradedOverlay, composer, 0
            )
        }
    }
}
