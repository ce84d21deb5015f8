/*
 * Composable content for a sign-on button that draws an icon with a label. It picks one of two
 * drawables by kind and loads the label from the string resource id held in tint.
 */
package app.authentication.sso

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composer
import resources.ContextUtils
import app.security.UiHelpers

class DarkButtonContent(
    private val tint: Int,
    private val kind: Int
) : (m0_2, Composer, Int) -> Unit {
    override fun invoke(scope: m0_2, composer: Composer, changed: Int) {
        // kind 0 selects the first drawable, and any other value, not only 1, gets the second.
        when (kind) {
            // This is the usual Compose skip check. Drawing is skipped only when changed masked
            // with 0x11 is exactly 16 and the composer is skipping. For example, changed 0x10
            // while skipping jumps to the group end, but 0x11 gives 17 and redraws.
            0 -> if (changed and 0x11 != 16 || !composer.skipping) SignOnIconLabel(
                drawable = ContextUtils.loadDrawable(2131231310, 0, composer),
                label = UiHelpers.getStringRes(composer, tint),
                isVisible = false,
                composer = composer,
                changed = 0, defaults = 4
            ) else composer.skipToGroupEnd()

            else -> if (changed and 0x11 != 16 || !composer.skipping) {
                SignOnIconLabel(
                    drawable = ContextUtils.loadDrawable(2131231074, 0, composer),
                    label = UiHelpers.getStringRes(composer, tint),
                    isVisible = false,
                    composer = composer,
                    changed = 0,
                    defaults = 4
                )
            } else composer.skipToGroupEnd()
        }
    }
}
