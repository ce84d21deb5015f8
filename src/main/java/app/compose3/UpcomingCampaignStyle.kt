/*
 * Immutable bundle of colors, a span style and a ReminderButtonStyle, passed around together as
 * one value.
 */
package app.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

data class UpcomingCampaignStyle(
    val startLabelTextColor: Color,
    val dateTimeTextColor: Color,
    val countDownDigitTextColor: Color,
    val countDownUnitSpanStyle: SpanStyle,
    val reminderButtonStyle: ReminderButtonStyle
)
