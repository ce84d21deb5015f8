/*
 * Supplies the content lambda for a primary action button. It draws the primary-action string
 * resource as a single text element, or skips that work when the composer allows it.
 */
package app.dordalix

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composer
import app.textlayout.TextAlignment
import app.typography.Texts
import app.security.UiHelpers

internal object PrimaryButtonContent : (m0_2, Composer, Int) -> Unit {
    override fun invoke(scope: m0_2, composer: Composer, flags: Int) {
        // Skip when nothing changed since the last composition
        if ((flags and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the string and TextAlignment(3) are set here. The other arguments are left at
            // zero, false or null, and the trailing integers are passed through as given.
            Texts.text(
                UiHelpers.getStringRes(composer, R.string.msbs_fit_info_primary_action),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                130558
            )
        }
    }
}
