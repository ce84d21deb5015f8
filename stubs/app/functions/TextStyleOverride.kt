// Stand-in for an obfuscated Compose class: TextStyle as the decompiled code builds and hands it on,
// with packed values (colours and text units as Long) and a mask whose set bits keep the
// parameters at their defaults (bit i = TextStyle's parameter i: 0 color, 1 fontSize,
// 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight). It holds a served TextStyle, which
// real Compose code reads as [style].
package app.functions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import fonts.FontSet
import fonts.FontWeightSpec

class TextStyleOverride(@JvmField val style: TextStyle) {

    constructor(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeightSpec?,
        fontFamily: FontSet?,
        letterSpacing: Long,
        hyphens: Int,
        lineHeight: Long,
        mask: Int,
    ) : this(
        TextStyle(
            color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (mask and 2 == 0) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (mask and 4 == 0) fontWeight?.weight else null,
            fontFamily = if (mask and 0x20 == 0) fontFamily?.family else null,
            letterSpacing = if (mask and 0x80 == 0) textUnit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (mask and 0x20000 == 0) textUnit(lineHeight) else TextUnit.Unspecified,
        )
    )

    companion object {
        /**
         * [base] (a TextStyle or a TextStyleOverride) with the colour, font size and weight that
         * [mask] does not keep; the other arguments keep the base's values.
         */
        @JvmStatic
        fun create(
            base: Any,
            color: Long,
            fontSize: Long,
            fontWeight: Any?,
            fontStyle: Any?,
            letterSpacing: Long,
            fontFamily: Any?,
            lineHeight: Long,
            textAlign: Any?,
            mask: Int,
        ): TextStyleOverride {
            val style = if (base is TextStyleOverride) base.style else base as TextStyle
            return TextStyleOverride(
                style.copy(
                    color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
                    fontSize = if (mask and 2 == 0) textUnit(fontSize) else style.fontSize,
                    fontWeight = if (mask and 4 == 0) weightOf(fontWeight) else style.fontWeight,
                )
            )
        }

        @JvmStatic
        fun copy(
            base: Any,
            color: Long,
            fontSize: Long,
            fontWeight: Any?,
            fontStyle: Any?,
            letterSpacing: Long,
            fontFamily: Any?,
            lineHeight: Long,
            textAlign: Any?,
            mask: Int,
        ): TextStyleOverride =
            create(base, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight, textAlign, mask)

        private fun weightOf(value: Any?): FontWeight? = if (value is FontWeightSpec) value.weight else value as FontWeight?

        /** A packed text unit: its type in bits 32-39 (1 sp, 2 em), its value as float bits below. */
        private fun textUnit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed and 0xff00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
