/*
 * Shows a countdown whose format depends on the whole days left. More than one day uses a
 * multi-day template, exactly one day uses a single-day template, and less than a day shows
 * zero-padded hours, minutes and seconds. The templates and the text width come from styled
 * attributes read once at construction. generateCountdownText builds the string and
 * createTextLayout wraps it to that width, aligned opposite.
 */
package de.fenrorel.lounge.view

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import java.text.MessageFormat

class RecentArticleCountDownView(
    context: Context,
    attrsSet: AttributeSet?,
) : CountDownView(context, attrsSet) {

    private val textWidth: Int
    private val multiDayTemplate: String
    private val singleDayTemplate: String
    private val countdownTemplate: String

    /**
     * A missing template attribute becomes an empty string, and the width falls back to 12 dp
     * converted to pixels.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrsSet,
            R.styleable.RecentArticleCountDownView,
        )
        val defaultTextWidthPx = dpToPx(
            12,
            resources,
        ).toInt()
        textWidth = typedArray.getDimensionPixelSize(R.styleable.RecentArticleCountDownView_textWidth,
            defaultTextWidthPx)
        multiDayTemplate = typedArray.getString(R.styleable.RecentArticleCountDownView_multiDayTemplate).orEmpty()
        singleDayTemplate = typedArray.getString(R.styleable.RecentArticleCountDownView_singleDayTemplate).orEmpty()
        countdownTemplate = typedArray.getString(R.styleable.RecentArticleCountDownView_countdownTemplate).orEmpty()
        typedArray.recycle()
    }

    override fun createTextLayout(text: String): Layout {
        return StaticLayout(
            text,
            textPaint,
            textWidth,
            Layout.Alignment.ALIGN_OPPOSITE,
            1.0f,
            0.0f,
            true
        )
    }

    override fun generateCountdownText(remainingMillis: Long): String {
        // Each smaller unit is taken from what is left after subtracting the larger whole units,
        // so hours stay below a day and minutes below an hour.
        val remainingDay = (remainingMillis / MILLIS_IN_DAY).toInt()
        val remainingHour = (deduct(remainingMillis,
            remainingDay
        ) / MILLIS_IN_HOUR).toInt()
        val remainingMinute = (deduct(remainingMillis, remainingDay, remainingHour) / MILLIS_IN_MINUTE).toInt()
        val remainingSecond = (deduct(
            remainingMillis,
            remainingDay,
            remainingHour,
            remainingMinute
        ) / MILLIS_IN_SECOND).toInt()

        // For example, remainingDay 3 gives multiDayTemplate with "3", remainingDay 1 gives
        // singleDayTemplate, and 0 days with 5 hours passes "05" as the first countdown argument.
        return if (remainingDay > 1) {
            // The day templates use MessageFormat placeholders, while countdownTemplate goes
            // through String.format, so the two kinds of template need different placeholder
            // syntax.
            MessageFormat.format(multiDayTemplate, remainingDay.toString())
        } else if (remainingDay == 1) {
            MessageFormat.format(singleDayTemplate, remainingDay.toString())
        } else {
            String.format(
                countdownTemplate,
                remainingHour.toString().padStart(2, '0'),
                remainingMinute.toString().padStart(2, '0'),
                remainingSecond.toString().padStart(2, '0')
            )
        }
    }

    /**
     * Defaults of zero let each caller pass only the larger units it has already extracted.
     */
    private fun deduct(
        remainingMillis: Long,
        remainingDay: Int = 0,
        remainingHour: Int = 0,
        remainingMinute: Int = 0,
    ): Long {
        return remainingMillis - remainingDay * MILLIS_IN_DAY -
            remainingHour * MILLIS_IN_HOUR - remainingMinute * MILLIS_IN_MINUTE
    }

}
