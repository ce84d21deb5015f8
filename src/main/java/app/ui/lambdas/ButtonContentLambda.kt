/*
 * Draws the single string label inside a three-argument lambda, with caseIndex choosing how.
 * Indexes 0, 2 and 3 emit plain Texts.text with a button-scope receiver, and 1 emits text in the
 * body style with a padded, full-width modifier. Index 4 emits a header in a lazy item, and any
 * other index emits a small greyMuted caption. In every branch p1 is cast to the scope, p2 to the
 * composer and p3 to an int. Branch 1 has no skip test, so it draws on every call.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.animation.AnimatedVisibilityScope
import content.Headers
import app.ui.compose.SpacingTokens as Spacing
import androidx.compose.foundation.lazy.LazyItemScope
import compose.sheet.internal.V1_2 as Texts
import style.TextAlignment
import app.ui.theme.AppThemeState
import app.ui.theme.LuxTypography
import app.ui.theme.LuxTheme
import app.rx.ModifierCompanion

/**
 * caseIndex is fixed at construction. ActionButtonContent builds this with 0 for its button text.
 */
class ButtonContentLambda(@JvmField val label: String, @JvmField val caseIndex: Int) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (caseIndex) {
            0 -> {
                val primaryDarkButtonScope = p1 as m0_2
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                // Rendering is skipped to Q() only when bit 0x10 is set, bit 0x01 is clear and z()
                // is true. For example, changed = 16 gives 16 & 0x11 = 16, so Q() runs if z() is
                // true; changed = 17 gives 17, so the text always draws.
                if ((changed and 0x11) == 16 && (composer as r_2).z()) {
                    (composer as r_2).Q()
                } else {
                    // Apart from label, every argument is null or zero, so the text takes no
                    // modifier or style of its own.
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            1 -> {
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer2 = p2 as m_2
                (p3 as Number).toInt()
                val typography = (composer2 as r_2).j(LuxTheme.LocalLuxTypography) as LuxTypography
                val bodyStyle = typography.text
                // The modifier applies d_2.A to the companion with 4.0 and 8.0, then o0_2.c with
                // 1.0f, and the text uses the LuxTypography text style.
                val modifier = o0_2.c(androidx.compose.foundation.layout.d_2.A(ModifierCompanion.INSTANCE, 4.0f, 8.0f, 0.0f, 0.0f, 12), 1.0f)
                Texts.text(label, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer2, 48, 0, 65532)
                return Unit
            }
            2 -> {
                val primaryDarkButtonScope2 = p1 as m0_2
                val composer3 = p2 as m_2
                val changed2 = (p3 as Number).toInt()
                if ((changed2 and 0x11) == 16 && (composer3 as r_2).z()) {
                    (composer3 as r_2).Q()
                } else {
                    // Same output as index 0, reached with caseIndex 2.
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070)
                }
                return Unit
            }
            3 -> {
                val buttonScope = p1 as m0_2
                val composer4 = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer4 as r_2).z()) {
                    (composer4 as r_2).Q()
                } else {
                    // Same output as index 0, reached with caseIndex 3.
                    Texts.text(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070)
                }
                return Unit
            }
            4 -> {
                val itemScope = p1 as LazyItemScope
                val composer5 = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer5 as r_2).z()) {
                    (composer5 as r_2).Q()
                } else {
                    // Inside a lazy item the label is shown through Headers.header rather than
                    // Texts.text.
                    Headers.header(label, null, composer5, 0, 2)
                }
                return Unit
            }
            else -> {
                val itemScope2 = p1 as LazyItemScope
                val composer6 = p2 as m_2
                val changed3 = (p3 as Number).toInt()
                if ((changed3 and 0x11) == 16 && (composer6 as r_2).z()) {
                    (composer6 as r_2).Q()
                } else {
                    val composerImpl = composer6 as r_2
                    val captionStyle = (composerImpl.j(LuxTheme.LocalLuxTypography) as LuxTypography).textExtraSmall
                    val color = (composerImpl.j(LuxTheme.LocalLuxColors) as AppThemeState).greyMuted
                    // Uses textExtraSmall, greyMuted, TextAlignment(5) and textPadding, the same
                    // caption styling ActionButtonContent uses under its headers.
                    val modifier = androidx.compose.foundation.layout.d_2.y(ModifierCompanion.INSTANCE, Spacing.textPadding.value, 0.0f, 2)
                    val textAlign = TextAlignment(5)
                    Texts.text(label, modifier, color, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, captionStyle, composer6, 0, 0, 65016)
                }
                return Unit
            }
        }
    }
}
