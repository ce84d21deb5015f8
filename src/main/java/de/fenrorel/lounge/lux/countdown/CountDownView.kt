/*
 * Shows a countdown as styled text, with two steps that the base view calls. formatDuration builds
 * the visible string from the configured labels and also sets a spoken content description built
 * from resource labels without a seconds part. createLayout then finds each label in that string
 * and adds bold, color and superscript spans, chosen by how much time is left. All sizes, colors,
 * labels, alignment and the typeface are read once in init and never change afterwards.
 */
package de.fenrorel.lounge.lux.countdown

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout.Alignment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import de.fenrorel.lounge.lux.R
import androidx.core.content.res.ResourcesCompat
import java.util.Locale
import labels.CountDownLabelFormatter
import app.countdown.CountDownView2 as BaseCountDownView
import app.countdown.CountDownUiModel
import app.countdown.DurationFormatter
import app.countdown.UnitSuperscriptSpan

class CountDownView(
    context: Context,
    attrs: AttributeSet?
) : BaseCountDownView(context, attrs) {

    private val allCaps: Boolean
    private val textSize: Float
    private val alignment: Alignment
    private val dayTextSize: Float
    private val hourTextSize: Float
    private val secondTextSize: Float
    private val dayColor: Int
    private val hourColor: Int
    private val secondColor: Int
    private val endColor: Int
    private val prefixText: String?
    private val suffixText: String?
    private val dayLabel: String?
    private val hourLabel: String?
    private val minuteLabel: String?
    private val secondLabel: String?
    private val typeface: Typeface

    /**
     * Splits the duration once into days, hours and minutes and formats it with the XML labels;
     * the also block reuses the split values to build localized labels for the accessibility text.
     */
    override fun formatDuration(duration: Long): String {
        val quad = DurationFormatter.toDaysHoursMinutes(duration)
        return DurationFormatter.formatRemaining(
            CountDownUiModel(
                durationMillis = duration,
                durationSuffix = suffixText,
                labelDays = dayLabel,
                labelHours = hourLabel,
                labelMinutes = minuteLabel,
                labelSeconds = secondLabel,
                durationPrefix = prefixText,
                allCaps = allCaps
            ),
            quad
        ).also { formatted ->
            val labels = CountDownLabelFormatter.buildLabels(quad.days, quad.hours, quad.minutes, resources)
            // The description passes labelSeconds as null so that seconds are left out of the
            // spoken text, and it splits the duration again to pass the parts to the formatter.
            contentDescription = DurationFormatter.formatRemaining(
                CountDownUiModel(
                    durationMillis = duration,
                    durationSuffix = suffixText,
                    labelDays = labels.days,
                    labelHours = labels.hours,
                    labelMinutes = labels.minutes,
                    labelSeconds = null,
                    durationPrefix = prefixText,
                    allCaps = allCaps
                ),
                DurationFormatter.toDaysHoursMinutes(duration)
            )
        }
    }

    /**
     * Spans are positioned from label offsets in the text that formatDuration produced, so these
     * labels have to match the ones used there.
     */
    override fun createLayout(width: Int, text: String): StaticLayout {
        val spannable = SpannableStringBuilder(text)

        // indexOf finds only the first match, and a -1 result becomes null, so a label that is
        // missing from the text gets no span.
        val indexDays = dayLabel?.let { text.indexOf(it) }?.takeIf { it >= 0 }
        val indexHours = hourLabel?.let { text.indexOf(it) }?.takeIf { it >= 0 }
        val indexMinutes = minuteLabel?.let { text.indexOf(it) }?.takeIf { it >= 0 }
        val indexSeconds = secondLabel?.let { text.indexOf(it) }?.takeIf { it >= 0 }

        when {
            // Once the countdown reaches zero, the whole text gets a single span in the end color
            // at the seconds size, and no label is highlighted.
            currentDurationInMillis <= 0 -> {
                spannable.setSpan(
                    UnitSuperscriptSpan(endColor, secondTextSize),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // For example, 90000000 ms (25 hours) is at least DAY_IN_MILLIS, so this branch styles
            // days, hours and minutes; 3600000 ms falls to the else branch below.
            currentDurationInMillis >= DateUtils.DAY_IN_MILLIS -> {
                // from one day on, the days, hours and minutes sections are highlighted
                setEndsInSpan(spannable)
                indexDays?.let { index ->
                    spannable.applyDaySpan(index, dayLabel?.length)
                }
                indexHours?.let { index ->
                    spannable.applyDaySpan(index, hourLabel?.length)
                }
                indexMinutes?.let { index ->
                    spannable.applyDaySpan(index, minuteLabel?.length)
                }
            }
            else -> {
                setEndsInSpan(spannable)

                indexHours?.let { index ->
                    spannable.applyDaySpan(index, hourLabel?.length)
                }
                indexMinutes?.let { index ->
                    spannable.applyDaySpan(index, minuteLabel?.length)
                }
                indexSeconds?.let { index ->
                    spannable.applyDaySpan(index, secondLabel?.length)
                }
                // Colors the two characters just before the seconds label, for example "07" in
                // "05m07s", in the seconds color.
                indexSeconds?.let {
                    spannable.setSpan(
                        ForegroundColorSpan(secondColor),
                        it - 2,
                        it,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // The extra line spacing is set to textSize, so each line is spaced one text size apart in
        // addition to the normal height; includepad is false.
        return StaticLayout(
            spannable,
            textPaint,
            width,
            alignment,
            1.0f,
            textSize,
            false
        )
    }

    /**
     * The span covers the first suffix-length characters of the text, using the day color and
     * size, half-scale superscript and the configured typeface.
     */
    private fun setEndsInSpan(spannable: SpannableStringBuilder) {
        suffixText?.also { suffix ->
            spannable.setSpan(
                UnitSuperscriptSpan(dayColor, dayTextSize, 0.5f, typeface),
                0,
                suffix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    /**
     * Bolds up to two characters before the label, clamped at 0. For "12d" with label "d" at index
     * 2, "12" becomes bold, and "d" gets a superscript in the hour color at 0.7 scale.
     */
    fun SpannableStringBuilder.applyDaySpan(index: Int, textLength: Int?) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            maxOf(0, index - 2),
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            UnitSuperscriptSpan(
                hourColor,
                hourTextSize,
                0.7f
            ),
            index,
            index + (textLength ?: 0),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Countdown)
        allCaps = array.getBoolean(R.styleable.Countdown_isAllCaps, false)
        textSize = array.getDimensionPixelSize(R.styleable.Countdown_android_textSize, 0).toFloat()

        val centered = array.getBoolean(R.styleable.Countdown_veryIntro, false)
        val mixedCase = array.getBoolean(R.styleable.Countdown_firstCharacterLocked, false)
        // Centering takes priority. Otherwise all-caps text that is not in mixed case is aligned
        // to the opposite edge, and everything else uses normal alignment.
        alignment = when {
            centered -> Alignment.ALIGN_CENTER
            allCaps && !mixedCase -> Alignment.ALIGN_OPPOSITE
            else -> Alignment.ALIGN_NORMAL
        }

        // The fallback 12 is a raw pixel count, because getDimensionPixelSize returns its default
        // value unchanged.
        dayTextSize = array.getDimensionPixelSize(R.styleable.Countdown_dayTextSize, 12).toFloat()
        hourTextSize = array.getDimensionPixelSize(R.styleable.Countdown_hourTextSize, 12).toFloat()
        secondTextSize = array.getDimensionPixelSize(R.styleable.Countdown_secondTextSize, 12).toFloat()
        dayColor = array.getColor(R.styleable.Countdown_dayTextColor, Color.BLACK)
        hourColor = array.getColor(R.styleable.Countdown_hourTextColor, Color.GRAY)
        secondColor = array.getColor(R.styleable.Countdown_secondTextColor, Color.BLACK)
        endColor = array.getColor(R.styleable.Countdown_countDownEndTextColor, Color.RED)
        prefixText = array.getString(R.styleable.Countdown_textPrefix)
        // Uppercases only the first character with Locale.ROOT when firstUpper is set, so "ends
        // in" becomes "Ends in". An empty suffix is kept as it is, because substring(1) would fail
        // on it.
        suffixText = array.getString(R.styleable.Countdown_textSuffix)?.let { suffix ->
            if (array.getBoolean(R.styleable.Countdown_firstUpper, false) && suffix.isNotEmpty()) {
                suffix[0].toString().uppercase(Locale.ROOT) + suffix.substring(1)
            } else {
                suffix
            }
        }
        dayLabel = array.getString(R.styleable.Countdown_dayLabel)
        hourLabel = array.getString(R.styleable.Countdown_hourLabel)
        minuteLabel = array.getString(R.styleable.Countdown_minuteLabel)
        secondLabel = array.getString(R.styleable.Countdown_secondLabel)

        // A resource id of -1 means no font family was given, and the default typeface is used
        // instead.
        val typefaceId = array.getResourceId(
            R.styleable.Countdown_android_fontFamily,
            -1
        ).takeIf { it != -1 }
        typeface = typefaceId?.let { ResourcesCompat.getFont(context, it) } ?: Typeface.DEFAULT

        array.recycle()
    }
}
