/*
 * Draws a pill followed by a text label, both aligned by the same alignment value. The text colour
 * comes from LocalLuxColors and depends on highlighted. size supplies both the text style and the
 * gap between pill and text. The skip check on the receiver is the same as in the other composable
 * wrappers.
 */
package app.ui.compose

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.d_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

import de.fenrorel.lounge.compose.lux.PlusLabelSize

import app.functions.O_2

import app.functions.BindingInflater

import app.support2.AppHelpers

import app.ui.theme.LocalLuxColors

import compose.sheet.internal.V1_2

import r0.c_2
import r0.n_2

class PillLabelRowContent(
    val highlighted: Boolean,
    val label: String,
    val badgeCount: Int?,
    val size: PlusLabelSize,
    val text: String
) : BindingInflater {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        var defaultsInvalidation = flags
        if ((flags and 6) == 0) {
            defaultsInvalidation = defaultsInvalidation or if (composer.changed(scope)) 4 else 2
        }
        // Skip when the receiver is unchanged and the composer allows skipping
        if (defaultsInvalidation and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color: Long
            // Each branch opens a group with its own key, and the single endReplaceableGroup after
            // the if closes whichever one opened. Both paths need that call to keep groups
            // balanced.
            if (highlighted) {
                composer.startReplaceableGroup(733260461)
                color = composer.consume(LocalLuxColors).highlightColor
            } else {
                composer.startReplaceableGroup(733262017)
                color = composer.consume(LocalLuxColors).defaultColor
            }
            composer.endReplaceableGroup()
            val rowModifier = n_2.b
            val alignment = c_2.k
            // The pill is emitted before the text, so it comes first in the row.
            AppHelpers.PlusPill(VerticalAlignElement(alignment), label, badgeCount, size, composer, 0, 16)
            // The chosen colour is applied on top of the text style for this size.
            val textStyle = O_2.a(size.getTextStyle(composer, 0), color, 0L, null, null, 0L, null, 0L, null, 0xfffffe)
            val textModifier = d_2.A(rowModifier, size.pillBenefitPadding.value, 0f, 0f, 0f, 0xe).d(VerticalAlignElement(alignment))
            // The text gets the padded modifier with the same vertical alignment as the pill, and
            // the style that carries the colour.
            V1_2.a(text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 0xfffc)
        }
        return Unit
    }
}
