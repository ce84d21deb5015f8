package app.ui.util

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose helpers of the theme. */
object ComposeUtils {
    /** [value] sp, packed as the decompiled code hands text units on (a Long for Java). */
    @JvmStatic
    @JvmName("intToTextUnit")
    fun intToTextUnit(value: Int): TextUnit = value.sp
}
