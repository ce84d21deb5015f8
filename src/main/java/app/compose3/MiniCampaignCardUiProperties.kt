/*
 * Holds per-card styling: title style and line count, timer visibility and corner rounding.
 */
package app.compose3

import androidx.compose.ui.text.TextStyle

data class MiniCampaignCardUiProperties(
    val titleStyle: TextStyle,
    val titleLines: Int,
    val showCountDownTimer:Boolean,
    val roundedCorner:Int,
)
