/*
 * A function object that emits onboarding items into a Compose Composer, with kind choosing
 * between two layouts of the same OnboardingSizesGroup. Kind 0 expects a K.j scope and passes the
 * whole group plus onItemClick to A1_2.i once. Any other kind expects a FlowRowScope and calls
 * A1_2.f once for each entry of sizes. A first argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.itemonboarding

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.pdp.experiments.OnboardingItem
import app.pdp.experiments.OnboardingSizesGroup
import com.google.android.gms.internal.measurement.A1_2

class ItemListComposable(
    private val brands: OnboardingSizesGroup,
    private val onItemClick: (OnboardingItem) -> Unit,
    private val kind: Int
) : (Any, Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (kind) {
            0 -> {
                val scope = p1 as K.j
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Both branches skip only when changed masked with 0x11 equals 0x10 and the
                // composer allows skipping; any other combination runs the body.
                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    A1_2.i(brands, onItemClick, composer, 0)
                }
            }

            else -> {
                // Every kind other than 0 lands here, so the first argument must be a
                // FlowRowScope.
                val scope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Entries are emitted in list order, and an empty sizes list emits nothing.
                    for (size in brands.sizes) {
                        A1_2.f(size, onItemClick, composer, 0)
                    }
                }
            }
        }
    }
}
