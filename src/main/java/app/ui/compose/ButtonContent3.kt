/*
 * A row-scoped composable body that calls NavHostContainer with the row scope and three captured
 * fields. The destinations value chooses between two call shapes, which differ in one float
 * argument (0 or 1) and in the trailing flag values.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.components.NavHostContainer

class ButtonContent3(
    private val leadItem: ButtonColors,
    private val shape: Boolean,
    private val interactionSource: G.l_2,
    private val destinations: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (this.destinations) {
            0 -> {
                var flags = changed
                // When bits 1–2 of changed hold nothing, the scope's own change status is
                // recorded: 4 if the composer sees scope as changed, 2 otherwise.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }

                // Example: changed=16 with an unchanged scope becomes 18, so the test passes and
                // rendering is skipped if the composer is skipping; changed=0 becomes 2 and
                // renders.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    NavHostContainer(
                        scope, this.leadItem, this.shape,
                        this.interactionSource, null, 0.0F, 0.0F,
                        null, composer, flags and 14, 120
                    )
                }
            }
            else -> {
                // This is the same scope check and skip test as the 0 branch; only the
                // NavHostContainer arguments below differ.
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }

                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    NavHostContainer(
                        scope, this.leadItem, this.shape,
                        this.interactionSource, null, 1.0F, 0.0F,
                        null, composer, (flags and 14) or 0x30c00, 104
                    )
                }
            }
        }
    }
}
