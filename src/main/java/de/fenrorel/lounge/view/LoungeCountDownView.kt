/*
 * Renders a countdown as styled text for its base class. formatTime turns the remaining
 * milliseconds into a string made of a prefix, numbers and unit labels, and createLayout wraps
 * that string in spans and a StaticLayout. Both methods use the prefix and unit strings read once
 * from XML attributes in the constructor. createLayout finds each unit by searching the formatted
 * text, so the two methods must agree on where units are placed. When no time remains, the expired
 * text and color replace the unit styling.
 */
package de.fenrorel.lounge.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import gs.BaseCountDownView
import gs.CountDownTextSpan
import gs.StyleableAttrs
import j2.p_2
import java.util.Locale
import jv.s_2

class LoungeCountDownView : BaseCountDownView {

    /**
     * When true, the prefix sits on its own line with no spaces after it, and the alignment can
     * become ALIGN_OPPOSITE.
     */
    val compact: Boolean
    val lineSpacing: Float
    val alignment: Layout.Alignment
    val numberTextSize: Float
    val labelTextSize: Float
    val zeroTextSize: Float
    val expiredColor: Int
    /**
     * Shown in place of the countdown once the remaining time is zero or negative, except for -1;
     * a null value yields an empty string.
     */
    val expiredText: String?

    val daysUnit: String?
    val hoursUnit: String?
    val minutesUnit: String?
    val secondsUnit: String?

    var numberColor: Int
    /**
     * These colors are read on each createLayout call, so changing them affects the next layout
     * that is built.
     */
    var labelColor: Int
    var highlightColor: Int

    val typeface: Typeface

    /**
     * Read from attribute 4, with its first character uppercased when attribute 1 is true;
     * formatTime always places it at the very start of the text.
     */
    val prefixText: String?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Indices refer to the attributes of StyleableAttrs.LoungeCountDownView.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.LoungeCountDownView)

        compact = typedArray.getBoolean(20, false)

        lineSpacing = typedArray.getDimensionPixelSize(
            12,
            0
        ).toFloat()

        val centered = typedArray.getBoolean(2, false)
        val maxHeight =
            typedArray.getBoolean(0, false)
        // Centering wins over the other settings. Otherwise, compact text without attribute 0
        // aligns to the opposite side, which is the right edge in a left-to-right layout.
        alignment = when {
            centered -> Layout.Alignment.ALIGN_CENTER
            compact && !maxHeight -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }

        // Each text size falls back to 12 pixels when its attribute is missing.
        numberTextSize = typedArray.getDimensionPixelSize(
            11,
            12
        ).toFloat()
        labelTextSize =
            typedArray.getDimensionPixelSize(17, 12).toFloat()
        zeroTextSize =
            typedArray.getDimensionPixelSize(7, 12).toFloat()

        numberColor = typedArray.getColor(9, Color.BLACK)
        labelColor = typedArray.getColor(16, Color.GRAY)
        highlightColor = typedArray.getColor(
            15,
            Color.BLACK
        )
        expiredColor = typedArray.getColor(5, Color.RED)
        expiredText = typedArray.getString(6)

        var teaserText = typedArray.getString(4)
        // The isNotEmpty check keeps teaserText[0] from throwing on an empty string.
        if (teaserText != null && typedArray.getBoolean(1, false) && teaserText.isNotEmpty()) {
            teaserText = teaserText[0].toString().uppercase(Locale.ROOT) +
                    teaserText.substring(1)
        }
        prefixText = teaserText

        daysUnit = typedArray.getString(3)
        hoursUnit = typedArray.getString(8)
        minutesUnit = typedArray.getString(13)
        secondsUnit = typedArray.getString(14)

        // -1 marks a missing resource, so the default typeface is used when attribute 10 is unset.
        val typefaceResourceId = typedArray.getResourceId(10, -1)
            .takeIf { it != -1 }

        typeface = typefaceResourceId?.let { p_2.a(context, it) } ?: Typeface.DEFAULT

        // Recycled only after every attribute has been read, because a TypedArray must not be read
        // after recycle.
        typedArray.recycle()
    }

    /**
     * Styles the first prefixText.length characters. These are exactly the prefix because
     * formatTime puts it at index 0, and the newline or spaces after it stay unstyled.
     */
    private fun setEndsInSpan(string: SpannableStringBuilder) {
        prefixText?.length?.let { length ->
            string.setSpan(
                CountDownTextSpan(
                    numberColor,
                    numberTextSize,
                    textScaleX = 0.5f,
                    font = typeface
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Bolds the two characters just before the unit, which are the digits in front of it, and
     * gives the unit itself the label style. For "12h" with unit "h" at index 2, characters 0 to 2
     * become bold and character 2 gets the label span. maxOf keeps the bold range from starting
     * below zero, and a null length leaves the label span empty.
     */
    fun applyUnitStyle(string: SpannableStringBuilder, start: Int, unitLength: Int?) {
        string.setSpan(
            StyleSpan(Typeface.BOLD),
            maxOf(0, start - 2),
            start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            CountDownTextSpan(labelColor, labelTextSize, textScaleX = 0.7f, letterSpacing = 0.1f),
            start,
            unitLength?.plus(start) ?: start,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun createLayout(maxWidth: Int, durationString: String): StaticLayout {
        val spannableString = SpannableStringBuilder(durationString)
        // indexOf finds the first match of each unit in the text. The value is null when that unit
        // attribute is unset or the unit is not in the text.
        val daysIndex = daysUnit?.let { durationString.indexOf(it) }?.takeIf { it >= 0 }
        val hoursIndex = hoursUnit?.let { durationString.indexOf(it) }?.takeIf { it >= 0 }
        val minutesIndex = minutesUnit?.let { durationString.indexOf(it) }?.takeIf { it >= 0 }
        val secondsIndex = secondsUnit?.let { durationString.indexOf(it) }?.takeIf { it >= 0 }
        when {
            // Zero or negative remaining time means the text holds only expiredText, so the whole
            // string gets the expired color and size.
            getCurrentDurationInMillis() <= 0L -> spannableString.setSpan(
                CountDownTextSpan(expiredColor, zeroTextSize),
                0,
                durationString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // From one full day on, formatTime writes days, hours and minutes, so seconds are not
            // styled here. Below a day, it writes hours, minutes and seconds instead.
            getCurrentDurationInMillis() >= DateUtils.DAY_IN_MILLIS -> {
                setEndsInSpan(spannableString)
                daysIndex?.let { applyUnitStyle(spannableString, it, daysUnit?.length) }
                hoursIndex?.let { applyUnitStyle(spannableString, it, hoursUnit?.length) }
                minutesIndex?.let { applyUnitStyle(spannableString, it, minutesUnit?.length) }
            }

            else -> {
                setEndsInSpan(spannableString)
                hoursIndex?.let { applyUnitStyle(spannableString, it, hoursUnit?.length) }
                minutesIndex?.let { applyUnitStyle(spannableString, it, minutesUnit?.length) }
                secondsIndex?.let { applyUnitStyle(spannableString, it, secondsUnit?.length) }
                // The two characters before the seconds unit, which are the seconds digits, also
                // get the highlight color.
                secondsIndex?.let {
                    spannableString.setSpan(
                        ForegroundColorSpan(highlightColor),
                        it - 2,
                        it,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The line spacing value is added in pixels on top of the normal line height, and no extra
        // font padding is included.
        return StaticLayout(
            spannableString,
            textPaint,
            maxWidth,
            alignment,
            1.0f,
            lineSpacing,
            false
        )
    }

    override fun formatTime(timeToReachInMillis: Long): String {

        val remainingTimeInMillis = timeToReachInMillis

        // Each unit is what remains after subtracting the larger units. For 90,061,000 ms, that is
        // 1 day (86,400,000 ms), then 3,661,000 ms gives 1 hour, 61,000 ms gives 1 minute and
        // 1,000 ms gives 1 second. The terms multiplied by zero subtract nothing.
        val days = (remainingTimeInMillis / DateUtils.DAY_IN_MILLIS).toInt()
        val hours =
            ((remainingTimeInMillis - (days * DateUtils.DAY_IN_MILLIS) - (0 * DateUtils.HOUR_IN_MILLIS) - (0 * DateUtils.MINUTE_IN_MILLIS)) / DateUtils.HOUR_IN_MILLIS).toInt()
        val minutes =
            ((remainingTimeInMillis - (days * DateUtils.DAY_IN_MILLIS) - (hours * DateUtils.HOUR_IN_MILLIS) - (0 * DateUtils.MINUTE_IN_MILLIS)) / DateUtils.MINUTE_IN_MILLIS).toInt()
        val seconds =
            ((remainingTimeInMillis - (days * DateUtils.DAY_IN_MILLIS) - (hours * DateUtils.HOUR_IN_MILLIS) - (minutes * DateUtils.MINUTE_IN_MILLIS)) / DateUtils.SECOND_IN_MILLIS).toInt()

        val prependSpace = if (compact) {
            ""
        } else {
            "  "
        }

        // With no prefix, the text starts directly with the numbers, or with a newline in compact
        // mode.
        val prefix = prefixText?.let { it + prependSpace } ?: ""
        val minutesAdjusted = s_2.I1("0$minutes")
        val secondsAdjusted = s_2.I1("0$seconds")

        // Units are separated by two non-breaking spaces.
        return when {
            // -1 is checked before the general non-positive case and yields empty text; any other
            // non-positive value shows expiredText.
            timeToReachInMillis == -1L -> ""

            timeToReachInMillis <= 0L -> expiredText.orEmpty()

            // A day or more leaves out the seconds, and compact mode puts the prefix on its own
            // line.
            days > 0 && compact -> {
                StringBuilder().apply {
                    append(prefix)
                    append('\n')
                    append(days)
                    append(daysUnit)
                    append("\u00a0\u00a0")
                    append(hours)
                    append(hoursUnit)
                    append("\u00a0\u00a0")
                    append(minutesAdjusted)
                    append(minutesUnit)
                }.toString()
            }

            days > 0 -> prefix +
                    days + daysUnit + "\u00a0\u00a0" +
                    hours + hoursUnit + "\u00a0\u00a0" +
                    minutesAdjusted + minutesUnit

            compact -> {
                StringBuilder().apply {
                    append(prefix)
                    append('\n')
                    append(hours)
                    append(hoursUnit)
                    append("\u00a0\u00a0")
                    append(minutesAdjusted)
                    append(minutesUnit)
                    append("\u00a0\u00a0")
                    append(secondsAdjusted)
                    append(secondsUnit)
                }.toString()
            }

            else -> prefix +
                    hours + hoursUnit + "\u00a0\u00a0" +
                    minutesAdjusted + minutesUnit + "\u00a0\u00a0" +
                    secondsAdjusted + secondsUnit
        }
    }

}
