/*
 * Shows a countdown as hours, minutes and seconds separated by pipes, such as "05h | 07m | 09s",
 * with no day part. generateCountdownText builds that string and createTextLayout styles it. The
 * pipes are drawn gray, and each unit letter is shrunk, raised as superscript and grayed. One
 * SpannableStringBuilder is cleared and refilled on every layout call instead of being created
 * anew.
 */
package de.fenrorel.lounge.view

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import java.util.Locale

class SolnoMexCountDownView(
    context: Context,
    attrsSet: AttributeSet?,
) : CountDownView(context, attrsSet) {

    private val spannableString: SpannableStringBuilder = SpannableStringBuilder()

    override fun createTextLayout(text: String): Layout {
        // The width is measured on the plain string before spans are applied, and the shrunk unit
        // letters only take less room than that.
        val width = textPaint.measureText(text).toInt()

        spannableString.clear()
        spannableString.clearSpans()
        spannableString.append(text)

        // These lookups rely on the fixed format from generateCountdownText, where the first 'h',
        // 'm' and 's' are the unit letters and the first and last '|' are the two dividers.
        val hourPosition = text.indexOf("h")
        val minutePosition = text.indexOf("m")
        val secondPosition = text.indexOf("s")
        val pipeOnePosition = text.indexOf("|")
        val pipeTwoPosition = text.lastIndexOf("|")

        setDividerSpan(pipeOnePosition)
        setDividerSpan(pipeTwoPosition)
        setTimeUnitSpan(hourPosition)
        setTimeUnitSpan(minutePosition)
        setTimeUnitSpan(secondPosition)

        return StaticLayout(
            spannableString,
            textPaint,
            width,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            true
        )
    }

    private fun setDividerSpan(dividerPosition: Int) {
        spannableString.setSpan(
            ForegroundColorSpan(Color.GRAY),
            dividerPosition,
            dividerPosition + 1,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Two spans cover the same single letter: a relative size of 0.6 and a superscript span that
     * also paints the letter gray.
     */
    private fun setTimeUnitSpan(timeUnitPosition: Int) {
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            timeUnitPosition,
            timeUnitPosition + 1,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A plain SuperscriptSpan only raises the baseline, so this subclass sets the gray color
        // before delegating to super.
        spannableString.setSpan(object : SuperscriptSpan() {
            override fun updateDrawState(tp: TextPaint) {
                tp.color = Color.GRAY
                super.updateDrawState(tp)
            }
        }, timeUnitPosition, timeUnitPosition + 1,
            SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun generateCountdownText(remainingMillis: Long): String {
        // Hours are not capped at 24, so 26 hours, 3 minutes and 4 seconds render as "26h | 03m |
        // 04s".
        val remainingHour = (remainingMillis / MILLIS_IN_HOUR).toInt()
        val remainingMinute = ((remainingMillis - remainingHour * MILLIS_IN_HOUR)
            / MILLIS_IN_MINUTE).toInt()
        val remainingSecond = ((remainingMillis - remainingHour * MILLIS_IN_HOUR -
            remainingMinute * MILLIS_IN_MINUTE) / MILLIS_IN_SECOND).toInt()
        // The default locale controls how the %02d digits are formatted.
        val locale = Locale.getDefault()
        val remainingHourStr = String.format(locale, "%02d", remainingHour)
        val remainingMinuteStr = String.format(locale, "%02d", remainingMinute)
        val remainingSecondStr = String.format(locale, "%02d", remainingSecond)
        return String.format(locale, "%sh | %sm | %ss", remainingHourStr, remainingMinuteStr, remainingSecondStr)
    }

}
