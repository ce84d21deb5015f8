/*
 * Supplies three fixed button-content callbacks, chosen by the variant passed at construction.
 * Each invoke call receives a layout scope, a composer and an int of flags. Variant 0 emits a
 * single text read from a string resource. Variants 1 and 2 pass two resource ids to
 * ButtonLabel.iconLabel. Each branch checks the flags first and calls Q() instead of emitting when
 * that check passes.
 */
package app.compose3

import app.functions.Callback3
import app.resources.StringResources
import app.ui.material.Texts

/**
 * variant picks the branch in invoke, and any value other than 0 or 1 runs the last branch, so the
 * three companion instances cover every output.
 */
class ButtonContentLambda(@JvmField val variant: Int) : Callback3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                p1 as androidx.compose.foundation.layout.m0_2
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()
                // Only bits 0x01 and 0x10 of changed are read: changed 16 masks to 16, so Q() runs
                // if z() is true, while changed 17 masks to 17 and always emits the text.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    Texts.text(
                        StringResources.stringResource(composer, 2131952223),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return Unit
            }
            1 -> {
                p1 as androidx.compose.foundation.layout.m0_2
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    // Variants 1 and 2 differ only in the two resource ids passed here.
                    ButtonLabel.iconLabel(2131952351, 2131231007, composer, 0)
                }
                return Unit
            }
            else -> {
                p1 as androidx.compose.foundation.layout.m0_2
                val composer = p2 as androidx.compose.runtime.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.r_2).z()) {
                    (composer as androidx.compose.runtime.r_2).Q()
                } else {
                    ButtonLabel.iconLabel(2131952350, 2131231014, composer, 0)
                }
                return Unit
            }
        }
    }

    /**
     * Shared instances for variants 0, 1 and 2, so callers reuse one object per variant rather
     * than allocating a new one.
     */
    companion object {
        @JvmField
        val primaryButton = ButtonContentLambda(0)

        @JvmField
        val basicButton = ButtonContentLambda(1)

        @JvmField
        val secondaryButton = ButtonContentLambda(2)
    }
}
