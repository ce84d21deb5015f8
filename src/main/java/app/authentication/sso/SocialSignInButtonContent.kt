/*
 * Draws one of two sign-on button contents as a composable lambda that takes an m0_2 scope, a
 * Composer and change flags. The variant fixed at construction picks the icon and label resources
 * passed to SignOnIconLabel: 0 picks the first pair and any other value the second. Both branches
 * skip drawing when the flags show nothing changed and the composer allows skipping. Primary and
 * Secondary are shared instances for variants 0 and 1.
 */
package app.authentication.sso

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composer
import app.resources.ContextUtils
import app.security.UiHelpers

class SocialSignInButtonContent(
    private val variant: Int
) : Function3<m0_2, Composer, Int, Unit> {
    override fun invoke(scope: m0_2, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Nothing changed since the last composition: skip the content.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SignOnIconLabel(
                        painter = ContextUtils.painterResource(id = 2131231125, composer = composer, changed = 0),
                        text = UiHelpers.getStringRes(composer, 2131951740),
                        endBorder = false,
                        composer = composer,
                        changed = 384,
                        additionalScope = 0
                    )
                }
            }
            else -> {
                // This is the same skip check as variant 0; only the resources and the flags
                // passed to SignOnIconLabel differ.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SignOnIconLabel(
                        painter = ContextUtils.painterResource(id = 2131231204, composer = composer, changed = 0),
                        text = UiHelpers.getStringRes(composer, 2131951741),
                        endBorder = false,
                        composer = composer,
                        changed = 0,
                        additionalScope = 4
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val Primary: SocialSignInButtonContent = SocialSignInButtonContent(0)

        @JvmField
        val Secondary: SocialSignInButtonContent = SocialSignInButtonContent(1)
    }
}
