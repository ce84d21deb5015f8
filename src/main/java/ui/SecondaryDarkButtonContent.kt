/*
 * Draws the secondary dark button's label by passing a string resource loaded through I0.d_2.N to
 * V1_2.a, leaving the remaining arguments at their defaults.
 */
package ui

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import compose.sheet.internal.V1_2

// Label content of the secondary dark button
object SecondaryDarkButtonContent : (m0_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: m0_2,
        composer: Composer,
        changed: Int
    ) {
        // Skips when the scope bits report no change (changed 16) and the composer allows
        // skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            V1_2.a(
                I0.d_2.N(composer as m_2, 2131951694), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070
            )
        }
    }
}
