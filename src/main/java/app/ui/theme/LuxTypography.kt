package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Every sized variant is copied from title, text or the label style at construction, so passing a
 * different title or text restyles all variants not passed explicitly. Only sizes, letter spacing
 * and the superscript baseline shift are changed.
 */
internal data class LuxTypography(
    val title: TextStyle = ResourceStyles.titleStyle.style,
    val titleSmall: TextStyle = title.copy(fontSize = 18.sp, letterSpacing = 0.028.em),
    val titleMedium: TextStyle = title.copy(fontSize = 24.sp, letterSpacing = 0.021.em),
    val titleLarge: TextStyle = title.copy(fontSize = 28.sp, letterSpacing = 0.018.em),
    val titleExtraLarge: TextStyle = title.copy(fontSize = 34.sp),
    val text: TextStyle = ResourceStyles.bodyStyle.style,
    val textExtraSmall: TextStyle = text.copy(fontSize = 12.sp),
    val textSmall: TextStyle = text.copy(fontSize = 14.sp),
    val textMedium: TextStyle = text.copy(fontSize = 16.sp),
    val textLarge: TextStyle = text.copy(fontSize = 18.sp),
    val textExtraLarge: TextStyle = text.copy(fontSize = 22.sp),
    val link: TextStyle = text.copy(fontSize = 14.sp),
    val superscript: TextStyle = text.copy(fontSize = 9.sp, baselineShift = BaselineShift(0.5f)),
    val button: TextStyle = ResourceStyles.labelStyle.style,
) {
    /** The headline size that the campaign cards read (28 sp, the large title). */
    val headlineMedium: TextStyle get() = titleLarge

    /** The section headline that the upcoming campaign header reads (24 sp, the medium title). */
    val headline: TextStyle get() = titleMedium

    /** A section's headline on the product page (its recommendation carousels), the small title. */
    val sectionTitle: TextStyle get() = titleSmall

    /** The large label that the mini campaign screen's intro line reads (the button label style). */
    val labelLarge: TextStyle get() = button

    /** The small label that the small plus label reads (the button label style at 12 sp). */
    val labelSmall: TextStyle get() = button.copy(fontSize = 12.sp)
}
