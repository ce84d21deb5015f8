package app.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing steps of the Lux scale (4, 8, 16, 24, 32 and 48 dp) under the names that the
 * screens use for them. The capitalised names get getters of their own, as on the JVM they would
 * clash with the lower-case ones.
 */
object SpacingTokens {
    val extraSmall: Dp = 4.dp
    val x: Dp = 4.dp
    val labelSpacing: Dp = 4.dp
    val trailingSpace: Dp = 4.dp

    val s: Dp = 8.dp
    val small: Dp = 8.dp
    @get:JvmName("getSmallStep") val Small: Dp = 8.dp
    val spacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val articleSpacing: Dp = 8.dp
    val headerSpacing: Dp = 8.dp
    val leadingSpace: Dp = 8.dp
    val edgeSpace: Dp = 8.dp
    val value: Dp = 8.dp
    val verticalPadding: Dp = 8.dp

    val m: Dp = 16.dp
    @get:JvmName("getMStep") val M: Dp = 16.dp
    val medium: Dp = 16.dp
    @get:JvmName("getMediumStep") val Medium: Dp = 16.dp
    val regular: Dp = 16.dp
    val standard: Dp = 16.dp
    val blockSpace: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val itemHorizontalPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val sectionPadding: Dp = 16.dp
    val titlePadding: Dp = 16.dp
    val errorPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    val headerTopPadding: Dp = 16.dp
    val sectionTop: Dp = 16.dp
    val sectionBottom: Dp = 16.dp
    val textPadding: Dp = 16.dp

    val large: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp

    val extraLarge: Dp = 32.dp
    val XLarge: Dp = 32.dp

    val xxxl: Dp = 48.dp
    val endPadding: Dp = 48.dp
}
